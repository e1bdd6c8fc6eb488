package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public class SetOperationsKt {
    /**
     * Returns a set containing all elements of the original set except the given [element].
     *
     * The returned set preserves the element iteration order of the original set.
     */

    public static <T> Set<T> minus(Set<? extends T> set, T t) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // mapCapacity sizes the set to hold all original elements without rehashing.
        Set<T> result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            T next = (T) it.next();
            // The removed flag limits removal to the first equal element. areEqual also matches a
            // null element.
            boolean matches = !removed && Intrinsics.areEqual(next, t);
            if (matches) {
                removed = true;
            } else {
                result.add(next);
            }
        }
        return result;
    }

    /**
     * Returns a set containing all elements of the original set and then the given [element].
     *
     * The returned set preserves the element iteration order of the original set.
     */

    public static <T> Set<T> plus(Set<? extends T> set, T t) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Set<T> result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        // An element already present is not added again and keeps its original position instead of
        // moving to the end.
        result.add(t);
        return result;
    }

}
