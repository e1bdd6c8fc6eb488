/*
 * Adds a HashMap index to BaseMapCache so a key goes straight to its entry. putIfAbsent returns
 * the existing value, or inserts through addEntry and records the new entry in entryMap. remove
 * updates the base cache first and then the index, keeping the two in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapCache<K, V> extends BaseMapCache<K, V> {
    public final HashMap<K, BaseMapCache.CacheEntry<K, V>> entryMap = new HashMap<>();

    public boolean contains(K key) {
        return this.entryMap.containsKey(key);
    }

    @Override
    public BaseMapCache.CacheEntry<K, V> findEntry(K cacheKey) {
        return entryMap.get(cacheKey);
    }

    @Override
    public V putIfAbsent(K cacheKey, V value) {
        BaseMapCache.CacheEntry<K, V> existingCacheEntry = this.findEntry(cacheKey);
        if (existingCacheEntry != null) {
            return existingCacheEntry.value;
        }
        this.entryMap.put(cacheKey, this.addEntry(cacheKey, value));
        // null tells the caller the value was newly inserted.
        return null;
    }

    @Override
    public V remove(K cacheKey) {
        V value = super.remove(cacheKey);
        this.entryMap.remove(cacheKey);
        return value;
    }

    public Map.Entry<K, V> getEntry(K key) {
        // Gives null for unknown keys, otherwise the entry's linkedEntry.
        return this.contains(key) ? this.entryMap.get(key).linkedEntry : null;
    }
}
