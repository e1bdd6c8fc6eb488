package unnamed;

import java.lang.reflect.Array;

public final class ArrayResizeKt {
    /**
     * Like Collection.toArray(T[]): a too-short array gives a new one, and a longer one gets
     * array[size] nulled.
     */
    public static <T> T[] resizeArray(T[] array, int size) {
        if (array.length < size) {
            return (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
