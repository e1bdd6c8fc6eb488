/*
 * Tells whether two values equal a PairKey's first and second, in that order, using null-safe
 * equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PairMatcher2 {
    public static final boolean matches(StateTransition.PairKey pairKey, Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, pairKey.getFirst()) && Intrinsics.areEqual(obj2, pairKey.getSecond());
    }
}
