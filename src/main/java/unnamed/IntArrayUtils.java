package unnamed;

/**
 * Helpers on plain int arrays.
 */
public final class IntArrayUtils {
    private IntArrayUtils() {
    }

    public static void swap(int[] values, int first, int second) {
        int value = values[first];
        values[first] = values[second];
        values[second] = value;
    }
}
