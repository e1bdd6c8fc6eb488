/*
 * Live set view over the keys of a PersistentHashMapBuilder. Size, lookup, iteration, clear and
 * removal all go straight to the builder, so a change made on either side shows on the other. add
 * throws UnsupportedOperationException, because a bare key has no value to store in the map.
 */
package unnamed;

import java.util.Iterator;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderKeysIterator;

public final class KeySetView2<K, V> extends SizedSet<K> {
    @Override
    public int count() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object element) {
        return map.containsKey((K) element);
    }

    @Override
    public Iterator<K> iterator() {
        return new PersistentHashMapBuilderKeysIterator<>(map);
    }

    @Override
    public boolean remove(Object element) {
        PersistentHashMapBuilder<K, V> m = map;
        K key = (K) element;
        // Checks containsKey first so the return value reports whether a key was actually removed.
        if (m.containsKey(key)) {
            m.remove(key);
            return true;
        }
        return false;
    }

    @Override
    public boolean add(K element) {
        throw new UnsupportedOperationException();
    }

    public final PersistentHashMapBuilder<K, V> map;

    public KeySetView2(PersistentHashMapBuilder<K, V> map) {
        this.map = map;
    }
}
