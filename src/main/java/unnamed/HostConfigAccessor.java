/*
 * Returns FloatElement's static key; the argument is never read, so null is accepted.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class HostConfigAccessor {
    public static CoroutineContext.Key getDefaultConfig(FloatElement floatElement) {
        return FloatElement.key;
    }
}
