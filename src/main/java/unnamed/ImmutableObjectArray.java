package unnamed;


public final class ImmutableObjectArray extends ImmutableList {
    /// The elements in this list. Elements 0 through length-1 are present.
    public final transient Object[] elements;

    /// The number of elements in this list.
    public final transient int length;

    /**
     * Shared zero-length instance.
     */
    public static final ImmutableObjectArray EMPTY  = new ImmutableObjectArray(new Object[0], 0);

    /**
     * Keeps the given array without copying, so it must not change afterwards. ArrayBuilder's
     * shared flag covers this.
     */
    public ImmutableObjectArray(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public int internalLength() {
        return length;
    }

    @Override
    public Object[] internalArray() {
        return elements;
    }

    @Override
    public int internalOffset() {
        return 0;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkIndex(index, length, "index");
        Object element = elements[index];
        // Throws NullPointerException on a null element, so null slots fail when read.
        element.getClass();
        return element;
    }

    /// Copies the elements to the start of the destination; the start argument is not used.
    @Override
    public int patch(Object[] destination, int start) {
        Object[] source = this.elements;
        int count = this.length;
        // The destination needs at least length slots. The returned value is the number copied.
        System.arraycopy(source,
                         0,
                         destination,
                         0,
                         count);
        return count;
    }

    @Override
    public int size() {
        return length;
    }

}
