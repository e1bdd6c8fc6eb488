/*
 * Immutable key-value pair that follows the Map.Entry contract. It compares equal to any entry
 * with an equal key and value, such as one from a HashMap, and hashes the same way.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class ReadOnlyEntry<K, V> implements Map.Entry<K, V>, KMappedMarker {
    public final K key;
    public final V value;

    public ReadOnlyEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    /**
     * Null counts as 0 on either side. Example: key "a" (hash 97) with a null value gives 97 ^ 0 =
     * 97.
     */
    @Override
    public int hashCode() {
        K currentKey = getKey();
        int i = 0;
        int hashCode = currentKey != null ? currentKey.hashCode() : 0;
        V currentValue = getValue();
        if (currentValue != null) {
            i = currentValue.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public boolean equals(Object obj) {
        Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
        return entry != null && Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue());
    }

    /**
     * Always throws, because the pair cannot change after construction.
     */
    @Override
    public V setValue(V v) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Nulls print as "null", as in "a=null".
     */
    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
