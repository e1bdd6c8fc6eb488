/*
 * A growable list of primitive booleans that serves the boxed List operations of AbstractProtoList
 * from one array plus a separate element count, so the array can hold unused slack past size.
 * Every mutator calls ensureIsMutable first, so a list built with mutable false rejects changes.
 * add, addAll, remove and removeRange bump the inherited modCount. Single inserts grow the array
 * through newCapacity, while addAll grows it to the exact length needed. Equality, hashing and
 * lookups look only at the first size elements. mutableCopy gives a separate mutable list with a
 * capacity the caller chooses.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import unnamed.ByteUtils.ProtoList;

public final class BooleanArrayList extends AbstractProtoList implements RandomAccess {
    /**
     * Zero-length array shared by lists that start empty. It is never written: with capacity 0,
     * any insert finds the list full and moves to a new array first.
     */
    public static final boolean[] EMPTY;
    /**
     * Backing store. Only indexes 0 to size-1 hold elements; slots beyond may keep stale values
     * left by removals.
     */
    public boolean[] data;
    /**
     * Element count, at most data.length.
     */
    public int size;

    static {
        EMPTY = new boolean[0];
    }

    /**
     * Takes the array as given rather than copying it, so the new list owns it from here on. size
     * must not exceed values.length.
     */
    private BooleanArrayList(boolean[] values, int size, boolean mutable) {
        super(mutable);
        this.data = values;
        this.size = size;
    }

    // Grows by half plus one, but never below ten elements.
    private static int newCapacity(int length) {
        // For a length of 0 this gives 10, for 10 it gives 16, and for 16 it gives 25.
        return Math.max(length * 3 / 2 + 1, 10);
    }

    /**
     * Inserts at idx, where idx equal to size appends. Any idx outside 0..size throws
     * IndexOutOfBoundsException.
     */
    @Override public void add(int idx, Object obj) {
        int i;
        boolean[] values;
        // Unboxing runs before the mutability check, so a null obj fails with NullPointerException
        // and a non-Boolean with ClassCastException, even on an immutable list.
        boolean booleanObj = ((Boolean) obj).booleanValue();
        ensureIsMutable();
        if (!(idx < 0 || idx > this.size)) {
            {
                i = idx + 1;
                values = this.data;
                int currentLength = values.length;
                // With spare capacity, the tail idx..size-1 slides right by one in place.
                // arraycopy copes with the overlapping ranges.
                if (this.size < currentLength) {
                    {
                        System.arraycopy(values, idx, values, i, this.size - idx);
                        this.data[idx] = booleanObj;
                        this.size++;
                        this.modCount++;
                        return;
                    }
                }
                // The array is full, so the prefix and the tail are copied into a larger array,
                // leaving a one-slot gap at idx. Example: length 10, size 10, idx 3 gives a new
                // length of 16; elements 0-2 stay, 3-9 move to 4-10, and slot 3 takes the value.
                values = new boolean[newCapacity(currentLength)];
                System.arraycopy(this.data, 0, values, 0, idx);
                System.arraycopy(this.data, idx, values, i, this.size - idx);
                this.data = values;
                this.data[idx] = booleanObj;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(indexMessage(idx));
    }

    /**
     * The fast path runs only for another BooleanArrayList; any other collection goes to the
     * superclass addAll.
     */
    @Override public boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = ProtoInternal.UTF_8;
        // Throws NullPointerException for a null collection before anything is read.
        collection.getClass();
        if (! (collection instanceof BooleanArrayList)) {
            {
                return super.addAll(collection);
            }
        }
        BooleanArrayList toAdd = (BooleanArrayList) collection;
        int size = this.size;
        int otherSize = toAdd.size;
        // Adding an empty list changes nothing and leaves modCount untouched, hence false.
        if (otherSize == 0) {
            {
                return false;
            }
        }
		// Rejects a combined size above Integer.MAX_VALUE. The check uses subtraction so that the
		// sum itself cannot overflow.
		if (Integer.MAX_VALUE - size < otherSize) {
            {
                throw new OutOfMemoryError();
            }
        }
        int i = otherSize + size;
		boolean[] values;
		// Grows to exactly the combined size, with no slack.
		if (i > this.data.length) {
            {
                values = this.data;
                values = Arrays.copyOf(values, i);
                this.data = values;
            }
        }
        // Adding the list to itself also works. toAdd.data is read after the resize, so it names
        // the new array, and the source 0..size-1 and the target size..2*size-1 do not overlap.
        System.arraycopy(toAdd.data, 0, this.data, this.size, toAdd.size);
        this.size = i;
        this.modCount++;
        return true;
    }

    /**
     * Unboxes directly, so a null obj throws NullPointerException.
     */
    @Override public boolean add(Object obj) {
        appendValue((Boolean) obj);
        return true;
    }

    /**
     * Appends without boxing. When size equals the array length it first copies into a newCapacity
     * array; for example, a full array of 10 becomes 16 long.
     */
    public final void appendValue(boolean value) {
        int i;
        boolean[] values;
        boolean[] grown;
        ensureIsMutable();
        i = this.size;
        values = this.data;
        int length = values.length;
        if (i == length) {
            {
                grown = new boolean[newCapacity(length)];
                System.arraycopy(values, 0, grown, 0, this.size);
                values = grown;
            }
        }
        // Stored on every call; when no growth happened this writes back the same array.
        this.data = values;
        i = this.size;
        this.size = i + 1;
        values[i] = value;
    }

    @Override public boolean contains(Object obj) {
        int i = indexOf(obj);
        return i != -1;
    }

    /**
     * Between two BooleanArrayLists, only the sizes and the first size elements are compared, so
     * different capacities or stale slots do not matter. Any other object gets the superclass
     * comparison.
     */
    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanArrayList)) {
            {
                return super.equals(o);
            }
        }
        BooleanArrayList list = (BooleanArrayList) o;
        if (this.size != list.size) {
            {
                return false;
            }
        }
        boolean[] other = list.data;
        for (int i = 0; i < this.size; i++) {
            {
                if (this.data[i] != other[i]) {
                    return false;
                }
                continue;
            }
        }
        return true;
    }

    /**
     * Bounds-checked against size rather than capacity, so slack slots are never returned. The
     * result is autoboxed.
     */
    @Override public Object get(int index) {
        checkIndex(index);
        return this.data[index];
    }

    /**
     * Primitive counterpart of get, with the same bounds check.
     */
    public final boolean getBoolean(int i) {
        checkIndex(i);
        return this.data[i];
    }

    /**
     * Folds the elements with the 31*h + x scheme of List.hashCode, taking each term from
     * ProtoInternal.hashBoolean. An empty list hashes to 1.
     */
    @Override public int hashCode() {
        int j = 1;
        for (int i = 0; i < this.size; i++) {
            {
                j = (31 * j) + ProtoInternal.hashBoolean(this.data[i]);
            }
        }
        return j;
    }

    private String indexMessage(int index) {
        return CallbackDispatcher.concatWithTwoInts(index, this.size, "Index:", ", Size:");
    }

    /**
     * Returns -1 for null or any non-Boolean; otherwise returns the first match from a linear scan
     * of the live elements.
     */
    @Override public int indexOf(Object obj) {
        if (!(obj instanceof Boolean)) {
            return -1;
        }
        boolean value = ((Boolean) obj).booleanValue();
        int n = this.size;
        for (int i = 0; i < n; i++) {
            {
                if (this.data[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Valid indexes run 0..size-1. Unlike the insert position in add, size itself is rejected.
     */
    private void checkIndex(int idx) {
        if (idx < 0 || idx >= this.size) {
            {
                throw new IndexOutOfBoundsException(indexMessage(idx));
            }
        }
    }

    /**
     * The parameter is the new capacity, not an element count, and it shadows the field. It must
     * be at least the current size, or IllegalArgumentException is thrown. The copy keeps
     * this.size elements and is mutable. Capacity 0 passes only for an empty list, and then EMPTY
     * is reused.
     */
    @Override public ProtoList mutableCopy(int size) {
        if (size >= this.size) {
            {
                boolean[] arr;
                if (size == 0) {
                    {
                        arr = EMPTY;
                    }
                } else {
                    arr = Arrays.copyOf(this.data, size);
                }
                return new BooleanArrayList(arr, this.size, true);
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Slides the tail left over position i; removing the last element needs no copy. The vacated
     * slot keeps its value but lies past size.
     */
    @Override public Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        boolean[] values = this.data;
        boolean result = values[i];
        int length = this.size;
        if (i < length - 1) {
            {
                System.arraycopy(values, i + 1, values, i, (length - i) - 1);
            }
        }
        this.size = this.size - 1;
        this.modCount++;
        return Boolean.valueOf(result);
    }

    /**
     * Removes fromIndex inclusive to toIndex exclusive. Example: size 5, from 1, to 3; elements 3
     * and 4 move to 1 and 2, and size becomes 3.
     */
    @Override public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            {
                throw new IndexOutOfBoundsException("toIndex < fromIndex");
            }
        }
        boolean[] values = this.data;
        System.arraycopy(values, toIndex, values, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    /**
     * Unboxes before the mutability and bounds checks and returns the previous value boxed.
     * modCount stays unchanged because the size does not change.
     */
    @Override public Object set(int i, Object obj) {
        boolean newValue = ((Boolean) obj).booleanValue();
        ensureIsMutable();
        checkIndex(i);
        boolean[] values = this.data;
        Object result = Boolean.valueOf(values[i]);
        this.data[i] = newValue;
        return result;
    }

    @Override public int size() {
        return this.size;
    }

    static {
        new BooleanArrayList(EMPTY, 0, false);
    }

    /**
     * Starts on EMPTY with capacity 0, so the first single insert allocates 10 slots.
     */
    public BooleanArrayList() {
        this(EMPTY, 0, true);
    }

}
