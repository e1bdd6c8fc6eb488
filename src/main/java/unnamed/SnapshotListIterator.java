/*
 * Walks a VectorBuilder whose elements sit in a trie under a root array, followed by a tail array.
 * Indices below the trie's size are read through a TrieNodeIterator, and the rest are read from
 * the tail directly. A mod-count snapshot is checked on every operation. add and remove change the
 * element count, so they resync the size, the snapshot and the trie iterator; set refreshes only
 * the snapshot and the iterator. lastReturned holds the index given by next or previous and is
 * cleared by add and remove, so a following remove or set throws IllegalStateException.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import java.util.ConcurrentModificationException;

/** List iterator over a vector builder that writes changes back to the builder. */
public final class SnapshotListIterator<T>
extends IndexedListIterator<T> {
    public final VectorBuilder<T> list;
    public int lastReturned;
    public TrieNodeIterator<? extends T> chunkIterator;
    public int expectedModCount;

    public SnapshotListIterator(VectorBuilder<T> list, int index) {
        super(index, list.size());
        this.list = list;
        this.expectedModCount = this.list.getModCount();
        // -1 means there is no element to remove or set until next or previous runs.
        this.lastReturned = -1;
        this.initChunkIterator();
    }

    private final void checkForComodification() {
        if (this.expectedModCount != this.list.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    private final void checkLastReturned() {
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
    }

    private final void refreshAfterStructuralChange() {
        VectorBuilder<T> builder = this.list;
        // Keeps the base class's size in step with the builder after the element count changes.
        this.setSize(builder.size());
        this.expectedModCount = builder.getModCount();
        this.lastReturned = -1;
        this.initChunkIterator();
    }

    private final void initChunkIterator() {
        VectorBuilder<T> builder = this.list;
        Object[] root = builder.getRoot();
        // A null root means every element is in the tail, and next and previous index the tail
        // directly.
        if (root == null) {
            this.chunkIterator = null;
            return;
        }
        // rootSize is the number of elements held in the trie; next and previous read everything
        // from that index on from the tail.
        int rootSize = VectorSizes.rootSize(builder.size());
        // The clamp parks the trie iterator at its end when the cursor is already in the tail. For
        // example, with rootSize 32 and index 35 it starts at 32.
        int trieIndex = RangesKt.coerceAtMost(this.getIndex(), rootSize);
        // Each trie level accounts for 5 bits of the shift, so shift 0 gives height 1 and shift 5
        // gives height 2.
        int height = 1 + builder.getRootShift() / 5;
        TrieNodeIterator<? extends T> iterator = this.chunkIterator;
        // An existing trie iterator is reset rather than replaced.
        if (iterator == null) {
            this.chunkIterator = new TrieNodeIterator<T>(root, trieIndex, rootSize, height);
            return;
        }
        iterator.reset(root, trieIndex, rootSize, height);
    }

    @Override
    public void add(T element) {
        this.checkForComodification();
        this.list.add(this.getIndex(), element);
        // The cursor moves past the inserted element, so a following next returns what was at this
        // index before the add.
        this.setIndex(this.getIndex() + 1);
        this.refreshAfterStructuralChange();
    }

    @Override
    public T next() {
        this.checkForComodification();
        this.checkHasNext();
        this.lastReturned = this.getIndex();
        TrieNodeIterator<? extends T> iterator = this.chunkIterator;
        VectorBuilder<T> builder = this.list;
        if (iterator == null) {
            Object[] tail = builder.getTail();
            int index = this.getIndex();
            this.setIndex(index + 1);
            return (T) tail[index];
        }
        if (iterator.hasNext()) {
            this.setIndex(this.getIndex() + 1);
            return iterator.next();
        }
        Object[] tail = builder.getTail();
        int index = this.getIndex();
        this.setIndex(index + 1);
        // Once the trie iterator is exhausted, the tail offset is the index minus the trie size.
        // For example, trie size 32 and index 33 read tail[1].
        return (T) tail[index - iterator.getSize()];
    }

    @Override
    public T previous() {
        this.checkForComodification();
        this.checkHasPrevious();
        this.lastReturned = this.getIndex() - 1;
        TrieNodeIterator<? extends T> iterator = this.chunkIterator;
        VectorBuilder<T> builder = this.list;
        if (iterator == null) {
            Object[] tail = builder.getTail();
            this.setIndex(this.getIndex() - 1);
            return (T) tail[this.getIndex()];
        }
        // An index above the trie size means the previous element is still in the tail. An index
        // equal to the trie size means the trie's last element, which the trie iterator returns.
        if (this.getIndex() > iterator.getSize()) {
            Object[] tail = builder.getTail();
            this.setIndex(this.getIndex() - 1);
            return (T) tail[this.getIndex() - iterator.getSize()];
        }
        this.setIndex(this.getIndex() - 1);
        return iterator.previous();
    }

    @Override
    public void remove() {
        this.checkForComodification();
        this.checkLastReturned();
        this.list.remove(this.lastReturned);
        // After next, the removed index is below the cursor, so the cursor steps back onto it.
        // After previous, it equals the cursor, which stays where it is.
        if (this.lastReturned < this.getIndex()) {
            this.setIndex(this.lastReturned);
        }
        this.refreshAfterStructuralChange();
    }

    @Override
    public void set(T element) {
        this.checkForComodification();
        this.checkLastReturned();
        this.list.set(this.lastReturned, element);
        // The element count is unchanged, so lastReturned is kept and set may be called again on
        // the same element.
        this.expectedModCount = this.list.getModCount();
        this.initChunkIterator();
    }
}
