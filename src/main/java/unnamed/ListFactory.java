/*
 * Builds a new androidx MutableObjectList on each call, either empty or holding two given
 * elements.
 */
package unnamed;

import androidx.collection.MutableObjectList;

public final class ListFactory {

    static {
        new MutableObjectList<>(0);
    }

    public static final <E> MutableObjectList<E> empty() {
        return new MutableObjectList<>();
    }

    /**
     * A new empty list on every call.
     */
    public static final <E> MutableObjectList<E> create() {
        return new MutableObjectList<>(0);
    }

    public static final <E> MutableObjectList<E> of(E e, E e2) {
        // A capacity of 2 holds both adds without growing, and the elements keep the given order.
        MutableObjectList<E> list = new MutableObjectList<>(2);
        list.add(e);
        list.add(e2);
        return list;
    }
}
