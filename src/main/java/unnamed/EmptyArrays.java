package unnamed;

public final class EmptyArrays {
    /**
     * A shared zero-length array. It has no elements, so sharing it cannot expose changes.
     */
    public static final int[] EMPTY;

    static {
        new MutableIntCollection(0);
        EMPTY = new int[0];
    }

    public static final int[] getEmptyArray() {
        return EMPTY;
    }

    public static final MutableIntCollection createDefault() {
        return new MutableIntCollection(0, 1, null);
    }
}
