/*
 * Set builders layered over qo4 and Kotlin's ArraysKt: a shared empty set, a size-based shrink of
 * an existing set, and three vararg builders.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public class SetsKt2 extends qo4 {
    public static <T> Set<T> createEmptySet() {
        return y01.a;
    }

    public static final <T> Set<T> toSetCopy(Set<? extends T> set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Size 0 gives the shared empty set, and size 1 gives a qo4.c set of its one element;
        // larger sets are returned as passed, not copied.
        switch (set.size()) {
            case 0:
                set = SetsKt2.createEmptySet();
                break;
            case 1:
                set = qo4.c(set.iterator().next());
                break;
            default:
                break;
        }
        return (Set<T>) set;
    }

    public static <T> Set<T> setOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return ArraysKt.toSet(elements);
    }

    public static <T> Set<T> linkedSetOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Capacity comes from zp2.d(elements.length). Insertion order follows the array, and each
        // duplicate element keeps its first position.
        LinkedHashSet<T> set = new LinkedHashSet<>(zp2.d(elements.length));
        return ArraysKt.toCollection(elements, set);
    }

    public static <T> HashSet<T> hashSetOfElements(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        HashSet<T> set = new HashSet<>(zp2.d(elements.length));
        return ArraysKt.toCollection(elements, set);
    }
}
