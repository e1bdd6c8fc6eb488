/*
 * A growable list of primitive doubles backed by an array and a live count, so values are stored
 * unboxed while the list still serves the boxed List interface. The boxed get, set and add methods
 * delegate to getDouble, setDouble and addDouble. Every mutator first calls ensureMutable, and
 * indexed inserts, bulk adds and removals bump modCount for the parent's iterators. Only slots
 * below size hold elements; the array grows through MathUtils.newCapacity when full. Equality and
 * hashing compare the bit patterns of the doubles, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractProtobufList<Double> implements Internal.DoubleList, RandomAccess, Marker {
    /**
     * Capacity buffer; slots at index size and above are stale and are never read.
     */
    public double[] array;
    public int size;

    static {
        new DoubleArrayList(new double[0], 0).makeImmutable();
    }

    public DoubleArrayList() {
        // Starts with room for ten values, so the first ten appends need no reallocation.
        this(new double[10], 0);
    }

    private DoubleArrayList(double[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public void add(int index, Double value) {
        insertAt(index, value);
    }

    @Override
    public boolean addAll(Collection<? extends Double> collection) {
        ensureMutable();
        Internal.checkNotNull(collection);
        // Other collection types go through the parent's element-by-element path; only another
        // DoubleArrayList gets the single bulk array copy.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList other = (DoubleArrayList) collection;
        int otherSize = other.size;
        // Adding an empty list leaves this list unchanged and returns false, as the Collection
        // contract requires.
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Checked before adding so the int sum cannot wrap: with size 10 and an incoming size of
        // Integer.MAX_VALUE, 2147483637 < 2147483647 throws instead of producing a negative size.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        double[] values = this.array;
        // Grows to exactly newSize, with no spare slots, so the next single add will reallocate
        // again.
        if (newSize > values.length) {
            this.array = Arrays.copyOf(values, newSize);
        }
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Non-DoubleArrayList lists fall back to the parent's element-wise equality.
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList other = (DoubleArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] otherValues = other.array;
        for (int index = 0; index < this.size; index++) {
            // Raw bits are compared instead of ==, which keeps equals consistent with hashCode for
            // NaN and for signed zeros.
            if (Double.doubleToLongBits(this.array[index]) != Double.doubleToLongBits(otherValues[index])) {
                return false;
            }
        }
        return true;
    }

    private void ensureIndexInRange(int index) {
        // Valid indices for reading, writing and removing run from 0 to size - 1; insertAt uses
        // its own bound, which also admits size.
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
        }
    }

    private String makeOutOfBoundsExceptionMessage(int index) {
        return StringBuilders.prefixed(index, "Index:", ", Size:").append(this.size).toString();
    }

    @Override
    public Double get(int index) {
        return getDouble(index);
    }

    public double getDouble(int index) {
        ensureIndexInRange(index);
        return this.array[index];
    }

    @Override
    public int hashCode() {
        // Uses the List hash recipe of 31 * result plus each element's hash, with each element
        // hashed from its bits.
        int result = 1;
        for (int index = 0; index < this.size; index++) {
            result = (result * 31) + Internal.hashLong(Double.doubleToLongBits(this.array[index]));
        }
        return result;
    }

    private void insertAt(int index, double value) {
        int currentSize;
        ensureMutable();
        // Index equal to size is accepted and appends; on a size-3 list indices 0 through 3 pass
        // and 4 throws.
        if (index < 0 || index > (currentSize = this.size)) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsExceptionMessage(index));
        }
        double[] values = this.array;
        // With spare room, the tail shifts right by one in place: inserting at 1 into [a, b, c]
        // moves b and c to slots 2 and 3 before a value lands in slot 1.
        if (currentSize < values.length) {
            System.arraycopy(values, index, values, index + 1, currentSize - index);
        } else {
            // When the array is full, the head and tail are copied into a larger array on either
            // side of the gap, so no separate shift is needed.
            double[] grown = new double[MathUtils.newCapacity(currentSize, 3, 2, 1)];
            System.arraycopy(values, 0, grown, 0, index);
            System.arraycopy(this.array, index, grown, index + 1, this.size - index);
            this.array = grown;
        }
        this.array[index] = value;
        this.size++;
        modCount++;
    }

    @Override
    public Double remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        double[] values = this.array;
        double removed = values[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; the stale slot is simply left past the new
        // size.
        if (index < currentSize - 1) {
            System.arraycopy(values, index + 1, values, index, (currentSize - index) - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] values = this.array;
        // Shifts the tail down over the removed span: with size 5 and the range 1 to 3, elements 3
        // and 4 move to slots 1 and 2 and size becomes 3.
        System.arraycopy(values, toIndex, values, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        modCount++;
    }

    public double setDouble(int index, double value) {
        ensureMutable();
        ensureIndexInRange(index);
        double[] values = this.array;
        // Replaces in place and returns the old value; modCount is untouched because the structure
        // does not change.
        double previous = values[index];
        values[index] = value;
        return previous;
    }

    @Override
    public Double set(int index, Double value) {
        return setDouble(index, value);
    }

    @Override
    public int size() {
        return this.size;
    }

    public void addDouble(double value) {
        ensureMutable();
        int currentSize = this.size;
        double[] values = this.array;
        // Grows only when every slot is used; a default list first reallocates on its eleventh
        // append.
        if (currentSize == values.length) {
            double[] grown = new double[MathUtils.newCapacity(currentSize, 3, 2, 1)];
            System.arraycopy(values, 0, grown, 0, currentSize);
            this.array = grown;
        }
        this.array[this.size++] = value;
    }

    @Override
    public Internal.DoubleList mutableCopyWithCapacity(int capacity) {
        // Capacity must cover every live element; the copy gets its own array, padded with zeros
        // past size, so changes to either list do not affect the other.
        if (capacity >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean add(Double value) {
        addDouble(value);
        return true;
    }

    @Override
    public boolean remove(Object obj) {
        ensureMutable();
        for (int index = 0; index < this.size; index++) {
            // The primitive is boxed for the comparison, so only a Double with the same bits
            // matches, and a value of another type such as Integer never does. Only the first
            // match is removed.
            if (obj.equals(this.array[index])) {
                double[] values = this.array;
                System.arraycopy(values, index + 1, values, index, (this.size - index) - 1);
                this.size--;
                modCount++;
                return true;
            }
        }
        return false;
    }
}
