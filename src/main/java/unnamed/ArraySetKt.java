package unnamed;

import java.util.ConcurrentModificationException;
import kotlin.jvm.internal.Intrinsics;

public final class ArraySetKt {
    /**
     * Replaces both arrays with new empty ones of this size. Earlier contents are dropped.
     */
    public static final <E> void allocateArrays(final ArraySet<E> array, final int size) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        array.y(new int[size]);
        array.w(new Object[size]);
    }

    public static final <E> int binarySearch(final ArraySet<E> array, final int hash) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        try {
            // An out-of-bounds index during the search is reported as a concurrent modification.
            return ContainerHelpers.a(array.n(), array.u(), hash);
        } catch (IndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Returns the index of an equal element, otherwise a negative value. With n() entries [3, 5,
     * 5, 7] and an absent element of hash 5, the scan ends at 3 and the result is ~3 = -4.
     */
    public static final <E> int indexOf(final ArraySet<E> array, final Object o, final int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        final int size = array.u();
        if (size == 0) {
            return -1;
        }
        final int binarySearch = binarySearch(array, index);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (Intrinsics.areEqual(o, array.f()[binarySearch])) {
            return binarySearch;
        }
        int i;
        // Equal hashes sit next to each other, so the scan runs forward and then backward from the
        // hit.
        for (i = binarySearch + 1; i < size && array.n()[i] == index; ++i) {
            if (Intrinsics.areEqual(o, array.f()[i])) {
                return i;
            }
        }
        int j = binarySearch - 1;
        while (j >= 0 && array.n()[j] == index) {
            if (Intrinsics.areEqual(o, array.f()[j])) {
                return j;
            }
            --j;
        }
        return ~i;
    }

    public static final <E> int indexOfNull(final ArraySet<E> array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Null is looked up under hash 0.
        return indexOf(array, null, 0);
    }
}
