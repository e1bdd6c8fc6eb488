/*
 * Declares a coroutine context element that receives failures through onError. KEY, the single
 * Companion instance, is the key that finds the element in a CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ErrorListener extends CoroutineContext.Element {
    Companion KEY = Companion.INSTANCE;

    void onError(CoroutineContext context, Throwable exception);

    public static final class Companion implements CoroutineContext.Key<ErrorListener> {
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
