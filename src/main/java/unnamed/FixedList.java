/*
 * Base for read-only, random-access lists. The index-based add, addAll, remove and set methods
 * throw UnsupportedOperationException. Lookup, equality, hashing, iteration and sublists are all
 * built on the subclass's size() and get(i). The static factories put their arguments into an
 * array and run Checks.checkElements on it before passing it to create. create returns the shared
 * ImmutableObjectArray.EMPTY for size zero and a new ImmutableObjectArray otherwise.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class FixedList extends ReadOnlyCollection implements List, RandomAccess {

    /**
     * Shared by every empty list, so listIterator does not allocate an iterator for them.
     */
    public static final ListSlice EMPTY_LIST_ITERATOR = new ListSlice(ImmutableObjectArray.EMPTY, 0);

    /**
     * For size 0 the array is ignored and the shared EMPTY instance comes back. Otherwise, for
     * example, of2 passes its 2-slot array with size 2.
     */
    public static FixedList create(Object[] puppies, int size) {
        return size == 0 ? ImmutableObjectArray.EMPTY : new ImmutableObjectArray(puppies, size);
    }

    public static FixedList of2(Object o1, Object o2) {
        Object[] array = {o1, o2};
        // The elements are checked before create runs, so a failed check means no list is built.
        Checks.checkElements(array, 2);
        return create(array, 2);
    }

    public static FixedList of3(Object o1, Object o2, Object o3) {
        Object[] array = {o1, o2, o3};
        Checks.checkElements(array, 3);
        return create(array, 3);
    }

    public static FixedList of7(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        Object[] array = {o1, o2, o3, o4, o5, o6, o7};
        Checks.checkElements(array, 7);
        return create(array, 7);
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * target must hold at least index + size() slots. Returns the number of elements copied.
     */
    @Override
    public int copyElements(Object[] target, int index) {
        // Fills target[index .. index+size-1] from get(0) onward. For example, a 3-element list
        // copied at index 5 writes slots 5, 6 and 7 and returns 3.
        int size = size();
        for (int i = 0; i < size; i++) {
            target[index + i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        // Built on indexOf, so a null argument always gives false.
        return indexOf(object) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Lists marked RandomAccess are compared position by position with get. Any other list is
        // walked with both iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Equality.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = list.iterator();
        while (iterator.hasNext()) {
            if (!otherIterator.hasNext() || !Equality.equal(iterator.next(), otherIterator.next())) {
                return false;
            }
        }
        // The sizes already matched, so this only fails when the other list's iterator yields more
        // elements than its size() reports.
        return !otherIterator.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int x = 1;
        for (int i = 0; i < size; i++) {
            // Uses the List.hashCode formula. For elements a and b the result is (31 +
            // a.hashCode()) * 31 + b.hashCode(). It calls hashCode on each element directly, so it
            // relies on no element being null.
            x = (x * 31) + get(i).hashCode();
        }
        return x;
    }

    @Override
    public final int indexOf(@CheckForNull Object element) {
        // Null is reported absent without scanning the list.
        if (element == null) {
            return -1;
        }
        int i = 0;

        int size = size();
        // Returns the first index whose element equals the argument, or -1 once i reaches size.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (element.equals(get(i))) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object element) {
        if (element == null) {
            return -1;
        }
        // Scans from the end, so the first match found is the last occurrence.
        for (int i = size() - 1; i >= 0; i--) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public FixedList subList(int fromIndex, int toIndex) {
        // The bounds are checked against size() before the length is computed from them.
        IndexChecks.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A range covering the whole list returns this, and an empty range returns EMPTY.
        // Otherwise a SubListView is built. For example, on a size-5 list, subList(1, 4) gives a
        // view at offset 1 with length 3.
        return length == size() ? this : length == 0 ? ImmutableObjectArray.EMPTY : new SubListView(this, fromIndex, length);
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final FixedListIterator listIterator(int index) {
        // index is checked as a cursor position against size() before any iterator is made.
        IndexChecks.checkPosition(index, size(), "index");
        // Empty lists get the shared iterator whatever the index. Otherwise a ListSlice starts at
        // index.
        return isEmpty() ? EMPTY_LIST_ITERATOR : new ListSlice(this, index);
    }
}
