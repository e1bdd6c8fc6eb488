/*
 * Walks a tree of ArrayNode objects depth first, yielding elements from leaf positions through a
 * stack of per-level ArrayIteratorBase cursors. level indexes the cursor that currently sits on a
 * leaf position, and hasMore turns false once every level is used up. Each next returns the
 * current element and then advances to the following leaf, so hasNext is always settled before the
 * next call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class HashIterator<K, V, T> implements Iterator<T>, KMappedMarker {

    /**
     * One cursor per depth; the array needs a slot for each depth reached, which means index 7
     * once level 6 has children.
     */
    public final ArrayIteratorBase<K, V, T>[] iterators;
    public int level;
    public boolean hasMore;

    public HashIterator(ArrayNode<K, V> rootNode, ArrayIteratorBase<K, V, T>[] iterators) {
        this.iterators = iterators;
        this.hasMore = true;
        // The root cursor spans size * 2 slots of the key array; for example, a root of size 3
        // gives 6.
        this.iterators[0].reset(rootNode.getKeys(), rootNode.size() * 2);
        this.level = 0;
        advance();
    }

    private final void checkHasNext() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
    }

    /**
     * Stays put while the current cursor is on a leaf. Otherwise it tries to descend from each
     * level, moving upward. A level with nothing left is reset to the empty node's keys, and its
     * parent cursor is moved on.
     */
    private final void advance() {
        if (iterators[level].isLeaf()) {
            return;
        }
        for (int candidateLevel = level; -1 < candidateLevel; candidateLevel--) {
            int nextLevel = findNextLevel(candidateLevel);
            if (nextLevel == -1 && iterators[candidateLevel].hasChildren()) {
                iterators[candidateLevel].advance();
                nextLevel = findNextLevel(candidateLevel);
            }
            if (nextLevel != -1) {
                level = nextLevel;
                return;
            }
            if (candidateLevel > 0) {
                iterators[candidateLevel - 1].advance();
            }
            iterators[candidateLevel].reset(ArrayNode.Companion.getINSTANCE().getKeys(), 0);
        }
        hasMore = false;
    }

    private final int findNextLevel(int startLevel) {
        if (iterators[startLevel].isLeaf()) {
            return startLevel;
        } else if (iterators[startLevel].hasChildren()) {
            ArrayNode<? extends K, ? extends V> node = iterators[startLevel].getNode();
            int nextLevel = startLevel + 1;
            // at level 6 the whole key array is used instead of size * 2
            if (startLevel == 6) {
                iterators[nextLevel].reset(node.getKeys(), node.getKeys().length);
            } else {
                iterators[nextLevel].reset(node.getKeys(), node.size() * 2);
            }
            return findNextLevel(nextLevel);
        } else {
            return -1;
        }
    }

    public final K currentKey() {
        checkHasNext();
        return iterators[level].getKey();
    }

    public final ArrayIteratorBase<K, V, T>[] getIterators() {
        return this.iterators;
    }

    public final void setLevel(int value) {
        this.level = value;
    }

    @Override public boolean hasNext() {
        return this.hasMore;
    }

    @Override public T next() {
        checkHasNext();

        T ret = iterators[level].next();
        advance();
        return ret;
    }

    @Override public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
