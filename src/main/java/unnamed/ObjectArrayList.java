/*
 * Array-backed list that keeps its elements in the first size slots of data and grows capacity by
 * roughly one and a half times plus one, with a floor of 10. Every method that changes contents
 * first calls the inherited ensureMutable check and then increments modCount. Index checks use
 * size rather than the array length, so slots past size are never readable.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;
import unnamed.ByteUtils.ProtoList;

public final class ObjectArrayList extends AbstractProtoList implements RandomAccess {

    /**
     * The shared empty array.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Shared instance built with mutable set to false, so every caller of emptyList gets this same
     * object.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(ObjectArrayList.EMPTY_ARRAY, 0, false);

    public static ObjectArrayList emptyList() {
        return EMPTY_LIST;
    }

    /**
     * The backing array.
     */
    public Object[] data;

    /**
     * The current size of the list.
     */
    public int size;

    /**
     * Starts on the shared zero-length array; the first add grows it to 10 slots, because
     * newCapacity(0) is max(1, 10).
     */
    public ObjectArrayList() {
        this(EMPTY_ARRAY, 0, true);
    }

    private static int newCapacity(int currentCapacity) {
        // Example: 10 gives 16 and 16 gives 25; for current capacities 0 through 6 the result is
        // under 11, so the floor of 10 wins.
        return Math.max(currentCapacity * 3 / 2 + 1, 10);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();

        // index equal to size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }

        int newIndex = index + 1;
        // Example: inserting x at index 1 into [a, b, c] with spare room shifts b and c one slot
        // right, giving [a, x, b, c].
        if (size < data.length) {
            // 容量足够，原地后移元素。
            System.arraycopy(data, index, data, newIndex, size - index);
        } else {
            // 容量不足，分配新数组并复制插入位置前后的两段。
            Object[] newData = new Object[newCapacity(data.length)];
            // Copy slots 0 to index-1 unchanged, then the tail one slot further right, leaving
            // newData[index] empty for the new element.
            System.arraycopy(data, 0, newData, 0, index);
            System.arraycopy(data, index, newData, newIndex, size - index);
            data = newData;
        }
        data[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return data[index];
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements; capacity 0 can only pass this check when size
        // is 0, and it then reuses EMPTY_ARRAY.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }

        // Arrays.copyOf pads with nulls up to capacity; the copy is mutable even when this list is
        // not.
        return new ObjectArrayList(capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(data, capacity), size, true);
    }

    /**
     * Grows the backing array capacity to ensure that it can hold at least as much as specified
     * by {@code minCapacity}. Does not change the size of the list.
     */
    public void ensureCapacity(int minCapacity) {
        int currentCapacity = data.length;
        if (minCapacity <= currentCapacity) {
            return;
        }

        // Empty backing array: allocate at least 10 slots.
        if (currentCapacity == 0) {
            // Example: minCapacity 3 allocates 10 slots, while minCapacity 25 allocates exactly
            // 25.
            data = new Object[Math.max(minCapacity, 10)];
            return;
        }

        // Grow by the usual factor until the requested capacity fits.
        int newCapacity = currentCapacity;
        // Example: growing from 10 to hold 30 steps through 16 and 25 and stops at 38.
        while (newCapacity < minCapacity) {
            newCapacity = newCapacity(newCapacity);
        }
        data = Arrays.copyOf(data, newCapacity);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object value = data[index];
        // Removing the last element needs no shift; the size decrement alone drops it.
        if (index < size - 1) {
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object existingElement = data[index];
        data[index] = element;
        modCount++;
        return existingElement;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();

        int currentSize = size;
        if (currentSize == data.length) {
            // 数组已满，按约 1.5 倍扩容。
            int newSize = newCapacity(data.length);
            data = Arrays.copyOf(data, newSize);
        }

        // The element is written at the old size before the increment, so it lands right after the
        // previous last element.
        data[size++] = element;
        modCount++;
        return true;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    /**
     * Returns a string representation of the out-of-bounds exception message.
     */
    private String makeOutOfBoundsMessage(int index) {
        return StringConcat.joinWithSeparators(index, size, "Index:", ", Size:");
    }

    /**
     * Private, so callers get either a mutable empty list from the no-argument constructor or the
     * shared immutable one from emptyList.
     */
    private ObjectArrayList(Object[] data, int size, boolean mutable) {
        super(mutable);
        this.data = data;
        this.size = size;
    }
}
