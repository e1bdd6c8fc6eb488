/*
 * A LinkedHashMap that refuses null keys and values and can be frozen with makeImmutable. Once
 * frozen, clear, put, putAll, putAllChecked and remove throw UnsupportedOperationException.
 * Equality and hashing compare byte[] values by content rather than by identity. The shared EMPTY
 * instance is frozen in the static initializer.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {
  public static final ImmutableLinkedMap EMPTY;
  /**
   * Starts true, so every new map, including those made by copy, accepts writes until
   * makeImmutable is called.
   */
  public boolean mutable = true;

  private void checkMutable() {
    if (!isMutable()) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * The whole source map is checked before super.putAll runs, so a null anywhere means no entry
   * gets copied.
   */
  private static void checkNoNulls(Map<?, ?> map) {
    for (Object obj : map.keySet()) {
      InternalUtil.checkNotNull(obj);
      InternalUtil.checkNotNull(map.get(obj));
    }
  }

  public static <K, V> int computeHash(Map<K, V> map) {
    int hash = 0;
    for (Map.Entry<K, V> entry : map.entrySet()) {
      // Summing each key hash XOR value hash does not depend on order. Two maps with the same
      // entries in different order therefore get the same hash.
      hash += hashOf(entry.getKey()) ^ hashOf(entry.getValue());
    }
    return hash;
  }

  public static <K, V> ImmutableLinkedMap<K, V> getEmpty() {
    return EMPTY;
  }

  /**
   * Byte arrays are hashed by content to match valuesEqual. An UnhashableType value makes hashCode
   * throw.
   */
  private static int hashOf(Object obj) {
    if (obj instanceof byte[]) {
      return InternalUtil.hashBytes((byte[]) obj);
    }
    if (obj instanceof InternalUtil.UnhashableType) {
      throw new UnsupportedOperationException();
    }
    return obj.hashCode();
  }

  static {
    ImmutableLinkedMap empty = new ImmutableLinkedMap<>();
    EMPTY = empty;
    // EMPTY is frozen right after it is built, so every caller of getEmpty shares one map that
    // cannot be written to.
    empty.makeImmutable();
  }

  public static <K, V> boolean mapsEqual(Map<K, V> map, Map<K, V> map2) {
    if (map == map2) {
      return true;
    }
    // Matching sizes plus every key of the first map found in the second with an equal value means
    // the maps are equal.
    if (map.size() != map2.size()) {
      return false;
    }
    for (Map.Entry<K, V> entry : map.entrySet()) {
      if (!map2.containsKey(entry.getKey()) || !valuesEqual(entry.getValue(), map2.get(entry.getKey()))) {
        return false;
      }
    }
    return true;
  }

  private static boolean valuesEqual(Object obj, Object obj2) {
    // Two byte arrays compare by content. Any other pairing falls back to equals.
    if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
      return Arrays.equals((byte[]) obj, (byte[]) obj2);
    }
    return obj.equals(obj2);
  }

  @Override
  public void clear() {
    checkMutable();
    super.clear();
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return isEmpty() ? Collections.emptySet() : super.entrySet();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof Map) && mapsEqual(this, (Map) obj);
  }

  public boolean isMutable() {
    return this.mutable;
  }

  @Override
  public int hashCode() {
    return computeHash(this);
  }

  public void makeImmutable() {
    this.mutable = false;
  }

  public void putAllChecked(ImmutableLinkedMap<K, V> other) {
    checkMutable();
    // An empty source is skipped, but checkMutable has already run, so a frozen map still throws.
    if (!other.isEmpty()) {
      putAll(other);
    }
  }

  public ImmutableLinkedMap<K, V> copy() {
    // The copy is always mutable, even when this map is frozen.
    return isEmpty() ? new ImmutableLinkedMap<>() : new ImmutableLinkedMap<>(this);
  }

  @Override
  public V put(K obj, V obj2) {
    checkMutable();
    InternalUtil.checkNotNull(obj);
    InternalUtil.checkNotNull(obj2);
    return super.put(obj, obj2);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    checkMutable();
    checkNoNulls(map);
    super.putAll(map);
  }

  @Override
  public V remove(Object obj) {
    checkMutable();
    return super.remove(obj);
  }

  private ImmutableLinkedMap() {
  }

  private ImmutableLinkedMap(Map<K, V> map) {
    super(map);
  }
}
