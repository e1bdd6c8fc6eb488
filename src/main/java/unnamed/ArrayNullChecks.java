/*
 * Rejects arrays whose leading elements contain null, returning the same array otherwise.
 */
package unnamed;

public final class ArrayNullChecks {
    /**
     * Scans only indices 0 to i-1, so {x, null} with i = 1 passes, and with i = 2 throws for index
     * 1.
     */
    public static Object[] requireNonNullElements(Object[] array, int i) {
        int i2 = 0;
        while (true) {
            if (i2 >= i) {
                break;
            } else if (array[i2] == null) {
                throw new NullPointerException(CallbackDispatcher.concatWithInt(i2, "at index "));
            } else {
                i2++;
            }
        }
        return array;
    }
}
