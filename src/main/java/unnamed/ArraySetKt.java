/*
 * Helpers on an ArraySet whose sorted hash array runs parallel to its element array. indexOf
 * binary-searches for a hash, then scans the run of equal hashes in both directions for an equal
 * element, returning its index or a negative insertion point.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.collection.internal.ContainerHelpersKt;
import java.util.ConcurrentModificationException;
import kotlin.jvm.internal.Intrinsics;

public final class ArraySetKt {
    /**
     * Replaces both backing arrays with fresh ones of the given length; the old contents are not
     * copied.
     */
    public static final <E> void allocateArrays(final ArraySet<E> array, final int size) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        array.setHashes$collection(new int[size]);
        array.setArray$collection(new Object[size]);
    }

    public static final <E> int binarySearch(final ArraySet<E> array, final int hash) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        try {
            return ContainerHelpersKt.binarySearch(array.getHashes$collection(), array.get_size$collection(), hash);
        } catch (IndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
    }

    public static final <E> int indexOf(final ArraySet<E> array, final Object o, final int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        final int size = array.get_size$collection();
        if (size == 0) {
            return -1;
        }
        final int binarySearch = binarySearch(array, index);
        if (binarySearch < 0) {
            return binarySearch;
        }
        if (Intrinsics.areEqual(o, array.getArray$collection()[binarySearch])) {
            return binarySearch;
        }
        int i;
        for (i = binarySearch + 1; i < size && array.getHashes$collection()[i] == index; ++i) {
            if (Intrinsics.areEqual(o, array.getArray$collection()[i])) {
                return i;
            }
        }
        int j = binarySearch - 1;
        while (j >= 0 && array.getHashes$collection()[j] == index) {
            if (Intrinsics.areEqual(o, array.getArray$collection()[j])) {
                return j;
            }
            --j;
        }
        // Example: with hashes [3,5,5,7] and no equal element among the 5s, i stops at 3, so ~3 =
        // -4 marks insertion at slot 3.
        return ~i;
    }

    public static final <E> int indexOfNull(final ArraySet<E> array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // A null element is looked up under hash 0.
        return indexOf(array, null, 0);
    }
}
