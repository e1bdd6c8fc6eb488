/*
 * Extracts the low and high 32-bit halves of a long as ints.
 */
package unnamed;

public final class LongBits {
    public static long identity(long j) {
        return j;
    }

    public static final int lowInt(long j) {
        return (int) (j & 4294967295L);
    }

    public static final int highInt(long j) {
        return (int) (j >> 32);
    }

}
