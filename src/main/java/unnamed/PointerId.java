/*
 * Static helpers for a long id: identity creation, equality, hashing that folds the high and low
 * halves, and a string form.
 */
package unnamed;

public final class PointerId {
    public static long create(long j) {
        return j;
    }

    public static final boolean isSame(long j, long j2) {
        return j == j2;
    }

    public static int hashCodeOf(long j) {
        return (int) (j ^ j >>> 32);
    }

    public static String toStringOf(long j) {
        return "PointerId(value=" + j + ")";
    }

}
