package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Thread-safe queue of room chat entries waiting to be shown.
 */
public final class MessageBuffer<T> extends ConcurrentLinkedQueue<T> {
}
