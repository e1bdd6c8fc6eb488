/*
 * ListIterator over a MutableFriendList. It tracks the index of the last element passed by next,
 * plus the index last handed out, which remove and set use. Each operation first compares the
 * list's modCount with the recorded one and throws ConcurrentModificationException on a mismatch.
 * The iterator's own add, remove and set refresh that record, so they do not trip the check.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.KotlinNothingValueException;

public final class ListIteratorImpl<T> implements ListIterator<T>, KMappedMarker {
    public final MutableFriendList<T> list;
    /**
     * Index of the element just before the iteration point. Starting at index 0 gives -1.
     */
    public int cursor;
    /**
     * -1 whenever no element may be removed or replaced: after construction, add or remove.
     */
    public int lastReturned;
    public int expectedModCount;

    public ListIteratorImpl(MutableFriendList<T> list, int index) {
        this.list = list;
        this.cursor = index - 1;
        this.lastReturned = -1;
        this.expectedModCount = list.getModCount();
    }

    private final void checkForComodification() {
        if (this.list.getModCount() != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.ListIterator
    public void add(T t) {
        checkForComodification();
        MutableFriendList<T> mutableFriendList = this.list;
        // Inserts before the element next would return, then moves past it, so a following next
        // does not return the new element.
        mutableFriendList.add(this.cursor + 1, t);
        this.lastReturned = -1;
        this.cursor++;
        this.expectedModCount = mutableFriendList.getModCount();
    }

    @Override // java.util.ListIterator
    public boolean hasNext() {
        // Example: with size 3 and cursor 1, index 2 remains, so this returns true.
        return this.cursor < this.list.size() - 1;
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        return this.cursor >= 0;
    }

    @Override // java.util.ListIterator
    public T next() {
        checkForComodification();
        int nextIndex = this.cursor + 1;
        this.lastReturned = nextIndex;
        MutableFriendList<T> mutableFriendList = this.list;
        ListChecks.checkIndex(nextIndex, mutableFriendList.size());
        T t = mutableFriendList.get(nextIndex);
        this.cursor = nextIndex;
        return t;
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        return this.cursor + 1;
    }

    @Override // java.util.ListIterator
    public T previous() {
        checkForComodification();
        int current = this.cursor;
        MutableFriendList<T> mutableFriendList = this.list;
        // The range check rejects cursor -1 (nothing before the iteration point) before any read.
        ListChecks.checkIndex(current, mutableFriendList.size());
        int index = this.cursor;
        this.lastReturned = index;
        T t = mutableFriendList.get(index);
        this.cursor--;
        return t;
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public void remove() {
        checkForComodification();
        int index = this.lastReturned;
        if (index < 0) {
            ListChecks.throwIllegalState();
            throw new KotlinNothingValueException();
        }
        // Removes the element last returned by next or previous.
        this.list.remove(index);
        // If next returned index 2, the cursor becomes 1, so the next call to next returns the
        // element that shifted into index 2. After previous, the cursor already equals index - 1.
        this.cursor = index - 1;
        this.lastReturned = -1;
        this.expectedModCount = this.list.getModCount();
    }

    @Override // java.util.ListIterator
    public void set(T t) {
        checkForComodification();
        int index = this.lastReturned;
        if (index >= 0) {
            MutableFriendList<T> mutableFriendList = this.list;
            mutableFriendList.set(index, t);
            this.expectedModCount = mutableFriendList.getModCount();
            return;
        }
        ListChecks.throwIllegalState();
        throw new KotlinNothingValueException();
    }
}
