package unnamed;

import java.util.Map;

/**
 * Key and value are fixed when the entry is built and setValue always throws. The entry keeps the
 * references it is given.
 */
public final class ImmutableEntry<K, V> implements Map.Entry<K, V>, kotlin.jvm.internal.markers.KMappedMarker {
    public final K key;
    public final V value;

    /**
     * Creates a new immutable mapping.
     *
     * @param key   the entry key
     * @param value the entry value
     */
    public ImmutableEntry(K key, V value) {
        // Null keys and values are stored as given, with no check.
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the entry's key.
     *
     * @return the key
     */
    @Override
    public K getKey() {
        return key;
    }

    /**
     * Returns the entry's value.
     *
     * @return the value
     */
    @Override
    public V getValue() {
        return value;
    }

    /**
     * Always unsupported, as the entry is read-only.
     *
     * @param value the new value
     * @return never returns; always throws {@link UnsupportedOperationException}
     */
    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
