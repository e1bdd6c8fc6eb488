/*
 * Registers a handler for an event class together with the Executor to use, and removes it by the
 * same class and handler.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ClassEventBus {
  <T> void subscribe(Class<T> type, Executor executor, Subscribable<? super T> sub);

  <T> void unsubscribe(Class<T> type, Subscribable<? super T> sub);
}
