package unnamed;

public final class ListFactory {

    static {
        // The list built here is discarded at once.
        new ElementList<>(0);
    }

    public static final <E> ElementList<E> empty() {
        // Uses a different constructor from of().
        return new ElementList<>(0, 1, null);
    }

    /**
     * A new empty list on every call.
     */
    public static final <E> ElementList<E> create() {
        return new ElementList<>(0);
    }

    public static final <E> ElementList<E> of(E e, E e2) {
        ElementList<E> list = new ElementList<>(2);
        list.add(e);
        list.add(e2);
        return list;
    }
}
