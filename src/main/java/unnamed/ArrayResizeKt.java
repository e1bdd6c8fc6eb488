package unnamed;

import java.lang.reflect.Array;

public final class ArrayResizeKt {
    /**
     * Like Collection.toArray(T[]): a too-short array gives a new one, and a longer one gets
     * array[i] nulled.
     */
    public static <T> T[] resizeArray(T[] array, int i) {
        if (array.length < i) {
            return (T[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }
}
