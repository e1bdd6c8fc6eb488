/*
 * Wraps two values in a kotlin.Pair, with the first argument as first.
 */
package unnamed;

import kotlin.Pair;

public final class PairsKt {
    public static final <A, B> Pair<A, B> pairOf(A a, B b) {
        return new Pair<>(a, b);
    }
}
