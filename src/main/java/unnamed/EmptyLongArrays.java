/*
 * Shares one zero-length long array; empty() returns that same instance on every call.
 */
package unnamed;

public final class EmptyLongArrays {
    static {
        new androidx.collection.MutableLongList(0);
    }

    public static final long[] EMPTY = new long[0];

    public static final long[] empty() {
        return EMPTY;
    }
}
