/*
 * Live view of a PersistentHashMapBuilder's values. size, contains, iteration and clear all read
 * or change the builder itself, so a change made through either one shows in the other.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderValuesIterator;

public final class MapValuesCollection<K, V> extends AbstractMutableCollection<V> {
    public final PersistentHashMapBuilder<K, V> map;

    public MapValuesCollection(PersistentHashMapBuilder<K, V> keyValueSource) {
        this.map = keyValueSource;
    }

    /**
     * Adding is refused because a lone value has no key to be stored under.
     */
    @Override
    public boolean add(V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    /**
     * Empties the whole backing map, keys included.
     */
    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int getSize() {
        return this.map.size();
    }

    @Override
    public Iterator<V> iterator() {
        return new PersistentHashMapBuilderValuesIterator<>(this.map);
    }
}
