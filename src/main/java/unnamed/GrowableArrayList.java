/*
 * Array-backed list whose logical size, count, is kept apart from the backing array's capacity, so
 * slots past count are spare. Every mutator first calls checkMutable and increments modCount, and
 * reads and removals check the index against count. empty() hands out one shared empty instance
 * that is frozen in the static initializer. copyWithCapacity makes a list on a separate array copy
 * with the same count.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableArrayList<E> extends q2<E> implements RandomAccess {
    public static final GrowableArrayList<Object> EMPTY;
    public E[] elements;
    public int count;

    @SuppressWarnings("unchecked")
    private static <E> E[] newArray(int size) {
        return (E[]) new Object[size];
    }

    private GrowableArrayList(E[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    public static <E> GrowableArrayList<E> empty() {
        return (GrowableArrayList<E>) EMPTY;
    }

    static {
        EMPTY = new GrowableArrayList<>(new Object[0], 0);
        EMPTY.freeze();
    }

    @Override
    public void add(int index, E element) {
        checkMutable();
        // index equal to count is allowed and appends at the end.
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        if (count < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, count - index);
        } else {
            // When the array is full, a larger one is allocated and both halves are copied around
            // the gap at index in the same pass.
            E[] newElements = newArray(MathUtils.newCapacity(count, 3, 2, 1));
            System.arraycopy(elements, 0, newElements, 0, index);
            System.arraycopy(elements, index, newElements, index + 1, count - index);
            elements = newElements;
        }
        elements[index] = element;
        count++;
        modCount++;
    }

    @Override
    public boolean add(E element) {
        checkMutable();
        if (count == elements.length) {
            // Grows by half plus one, so a backing array of length 0 becomes 1 and one of length 4
            // becomes 7.
            elements = Arrays.copyOf(elements, count * 3 / 2 + 1);
        }
        elements[count++] = element;
        modCount++;
        return true;
    }

    @Override
    public E get(int index) {
        checkIndex(index);
        return elements[index];
    }

    @Override
    public E remove(int index) {
        checkMutable();
        checkIndex(index);
        E result = elements[index];
        // No shifting is needed when the last element is removed.
        if (index < count - 1) {
            System.arraycopy(elements, index + 1, elements, index, count - index - 1);
        }
        count--;
        modCount++;
        return result;
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        checkIndex(index);
        E previousElement = elements[index];
        elements[index] = element;
        modCount++;
        return previousElement;
    }

    @Override
    public int size() {
        return count;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    private String outOfBoundsMessage(int index) {
        return StringBuilders.prefixed(index, "Index:", ", Size:").append(count).toString();
    }

    @Override
    public GrowableArrayList<E> copyWithCapacity(int capacity) {
        // The new capacity must hold every current element; for example, count 5 with capacity 3
        // throws.
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        return new GrowableArrayList<>(Arrays.copyOf(elements, capacity), count);
    }
}
