/*
 * Static helpers that forward to java.util.ArrayList, plus a defaults bridge that supplies a new
 * empty list and a copy into an exact-size Object array. None of them keep state of their own.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArrayListKt<T> {
    /**
     * Bit 0 of i marks the list argument as omitted, so the list is replaced by a new empty one;
     * other bits of i are ignored.
     */
    public static ArrayList wrapDefault$default(ArrayList arrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        if ((i & 1) != 0) {
            arrayList = new ArrayList();
        }
        return wrap(arrayList);
    }

    public static <T> ArrayList<T> wrap(ArrayList<T> arrayList) {
        return arrayList;
    }

    public static final <T> int size(ArrayList<T> arrayList) {
        return arrayList.size();
    }

    public static final <T> void clear(ArrayList<T> arrayList) {
        arrayList.clear();
    }

    public static final <T> boolean isEmptyList(ArrayList<T> arrayList) {
        return arrayList.isEmpty();
    }

    public static final <T> boolean isNotEmptyList(ArrayList<T> arrayList) {
        return !isEmptyList(arrayList);
    }

    /**
     * Reads index size - 1, so an empty list throws IndexOutOfBoundsException; removeLast behaves
     * the same way.
     */
    public static final <T> T last(ArrayList<T> arrayList) {
        return arrayList.get(size(arrayList) - 1);
    }

    public static final <T> T getAt(ArrayList<T> arrayList, final int i) {
        return arrayList.get(i);
    }

    public static final <T> T removeLast(ArrayList<T> arrayList) {
        return arrayList.remove(size(arrayList) - 1);
    }

    public static final <T> boolean append(ArrayList<T> arrayList, T t) {
        return arrayList.add(t);
    }

    public static final <T> Object[] toArray(ArrayList<T> arrayList) {
        int size = arrayList.size();
        Object[] result = new Object[size];
        // Copies element references in index order; an empty list yields a zero-length array.
        for (int i = 0; i < size; i++) {
            result[i] = arrayList.get(i);
        }
        return result;
    }
}
