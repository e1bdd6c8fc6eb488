/*
 * Binary search over a slice of a sorted int array, used to find which segment of a SegmentMap
 * holds a key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BinarySearchUtils {

    public static final int binarySearchRange(int[] array, int key, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        int low = fromIndex;
        int high = toIndex - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint right even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = array[mid];

            if (midVal < key) {
                low = mid + 1;
            } else {
                if (midVal <= key) {
                    return mid;
                }
                high = mid - 1;
            }
        }

        // A miss returns -(insertion point) - 1, so every miss is negative and can be told apart
        // from a hit.
        return -low - 1;
    }


    public static final int segmentIndexAt(SegmentMap map, int key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Returns the first offset index whose value is greater than key. With offsets {10,20,30},
        // key 9 finds 10 at index 0, giving 0. Key 10 searches 11 and misses with -2, and ~(-2)
        // gives 1.
        int index = binarySearchRange(map.getOffsets(), key + 1, 0, map.getSegments().length);

        return index < 0 ? ~index : index;
    }

}
