/*
 * Presents the entries of a BackingMap as a set. Size, emptiness, clearing, membership, iteration
 * and single-entry removal are all forwarded to the map, so the set keeps no state besides that
 * reference. Adding one or many entries is rejected with UnsupportedOperationException. Bulk
 * removal and retention first call the map's checkIsMutable and then reuse the algorithm inherited
 * from AbstractEntrySet.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BackingEntrySet<K, V> extends AbstractEntrySet<Map.Entry<K, V>, K, V> {
    /**
     * The map this view reads and writes. Because every query goes straight to it, changes made
     * through the map show in the set at once, and the reverse also holds.
     */
    public final BackingMap<K, V> backing;

    public BackingEntrySet(BackingMap<K, V> backingMap) {
        super();
        Intrinsics.checkNotNullParameter(backingMap, "backing");
        this.backing = backingMap;
    }

    @Override
    public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Throws even for an empty collection; only the null check runs before it.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean containsAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return backing.containsAllEntries(collection);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return backing.entriesIterator();
    }

    @Override
    public boolean containsEntry(Map.Entry<? extends K, ? extends V> entry) {
        Intrinsics.checkNotNullParameter(entry, "element");
        return this.backing.containsMapEntry(entry);
    }

    @Override
    public boolean removeEntry(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "element");
        return this.backing.removeMapEntry(entry);
    }

    @Override
    public boolean removeAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // The map's mutability check runs before the inherited removal, so it is reached even when
        // the collection is empty and nothing would be removed.
        this.backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Same ordering as removeAll: the mutability check comes before any element is examined.
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }

    @Override
    public boolean add(Map.Entry<K, V> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Single adds are refused like addAll, after the null check on the element.
        throw new UnsupportedOperationException();
    }
}
