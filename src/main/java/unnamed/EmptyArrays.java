/*
 * Holds one shared zero-length int array and creates new MutableIntSet instances on request.
 */
package unnamed;

public final class EmptyArrays {
    public static final int[] EMPTY;

    static {
        new androidx.collection.MutableIntSet(0);
        EMPTY = new int[0];
    }

    public static final int[] getEmptyArray() {
        // Every caller gets this same instance.
        return EMPTY;
    }

    public static final androidx.collection.MutableIntSet createDefault() {
        return new androidx.collection.MutableIntSet();
    }
}
