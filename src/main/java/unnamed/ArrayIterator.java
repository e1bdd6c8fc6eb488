/*
 * Bidirectional iterator over an array, where the IndexIterator superclass keeps the cursor and
 * the bounds checks and this class only reads elements.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ArrayIterator<T> extends IndexIterator<T> {
    public final T[] array;

    public ArrayIterator(T[] array, int index, int size) {
        super(index, size);
        this.array = array;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element is read at the old cursor after advancing, while previous() steps back
        // first, so next() then previous() return the same element.
        int index = getIndex();
        setIndex(index + 1);
        return this.array[index];
    }

    @Override
    public T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        setIndex(getIndex() - 1);
        return this.array[getIndex()];
    }
}
