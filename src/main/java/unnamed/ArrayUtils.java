/*
 * Linear membership tests for an int array and an object array; each scans from index 0, stops at
 * the first match and returns false when nothing matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils {

    public static boolean contains(int[] iArr, int value) {
        boolean isContain = false;
        // A null array skips the scan and yields false.
        if (iArr != null) {
            int length = iArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (iArr[i] != value) {
                    i++;
                } else if (i >= 0) {
                    isContain = true;
                    break;
                }
            }
        }
        return isContain;
    }

    public static <T> boolean containsElement(T[] array, T value) {
        int i = 0;
        boolean isContain = false;
        // A null array counts as length 0, so the loop never runs and the result is false.
        int length = array != null ? array.length : 0;
        while (true) {
            if (i >= length) {
                break;
            }
            // Intrinsics.areEqual is a null-safe equals, so a null value matches a null element,
            // and other elements are compared by equals, not identity.
            if (!Intrinsics.areEqual(array[i], value)) {
                i++;
            } else if (i >= 0) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }
}
