/*
 * Returns the shared ContextKeyHolder.KEY whatever holder is passed, so every holder maps to the
 * same context key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    static {
        ContextKeyHolder.Key key = ContextKeyHolder.KEY;
    }

    public static CoroutineContext.Key getContextKey(ContextKeyHolder contextKeyHolder) {
        return ContextKeyHolder.KEY;
    }
}
