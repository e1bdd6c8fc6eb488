/*
 * Presents the keys of a BackingMap as a Set view that supports reading and removal. Size,
 * emptiness, membership, iteration and single removals all go straight to the map, so the view
 * reflects the map's current keys. Adding throws, since this view has no way to supply a value for
 * a new key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class KeySetView<E> extends SizedSet<E> {
    public final BackingMap<E, ?> backing;

    public KeySetView(BackingMap<E, ?> backing) {
        super();
        this.backing = backing;
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getCount() {
        return backing.size();
    }

    /**
     * Clearing the view clears the backing map itself, values included.
     */
    @Override
    public void clear() { backing.clear(); }

    @Override
    public boolean contains(Object element) {
        return backing.containsKey(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return backing.keyIterator();
    }

    @Override
    public boolean remove(Object element) {
        return backing.removeKey((E) element);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        // The map is marked modified before the inherited SizedSet bulk removal runs; retainAll
        // below does the same.
        backing.markModified();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        backing.markModified();
        return super.retainAll(elements);
    }

}
