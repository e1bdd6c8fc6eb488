/*
 * Base for a read-only collection: each mutator is final and throws UnsupportedOperationException,
 * and both toArray forms copy elements through hooks a subclass overrides. A subclass over a plain
 * array returns it from getBackingArray, with its live range from getStartIndex and getEndIndex.
 * Otherwise copyElements must write the elements into the destination, starting at the given
 * offset.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

import javax.annotation.CheckForNull;

public abstract class ReadOnlyCollection<E> extends AbstractCollection<E>
        implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Deprecated
    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean remove(@CheckForNull Object element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        // For an empty collection no new array is made: the shared EMPTY_ARRAY goes through
        // copyElements and is itself returned.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] other) {
        // null check
        other.getClass();
        int size = size();
        if (other.length < size) {
            Object[] internal = getBackingArray();
            if (internal != null) {
                // With a backing array only the live range is copied, into a new array of the
                // caller's type. For example, start 2 and end 5 give three elements.
                return (T[]) Arrays.copyOfRange(
                        internal, getStartIndex(), getEndIndex(), other.getClass());
            }
            if (other.length != 0) {
                // Truncating to length 0 keeps the component type but drops the caller's contents,
                // so the copy below is a fresh all-null array of exactly size.
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            // A larger array gets null just past the last element, marking where the elements end.
            // For example, size 3 in a length-5 array clears index 3.
            other[size] = null;
        }
        copyElements(other, 0);
        return other;
    }

    @Override
    public abstract boolean contains(@CheckForNull Object object);

    public int copyElements(Object[] dst, int offset) {
        throw null;
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    @CheckForNull
    public Object[] getBackingArray() {
        return null;
    }
}
