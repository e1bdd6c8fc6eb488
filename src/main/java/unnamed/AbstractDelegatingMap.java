package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * An abstract map whose entry set, key set, values and size are supplied by subclasses.
 *
 * @param <K> the type of the keys in the map
 * @param <V> the type of the values in the map
 */
public abstract class AbstractDelegatingMap<K, V> extends AbstractMap<K, V>
    implements Map<K, V>, kotlin.jvm.internal.markers.KMappedMarker {

  /**
   * Final, so subclasses can only supply the map through the create and compute hooks. AbstractMap
   * builds its lookups and equality on this entry set.
   */
  @Override
  public final Set<Entry<K, V>> entrySet() {
    return createEntrySet();
  }

  @Override
  public final Set<K> keySet() {
    // The cast is unchecked, so a key that is not a K fails only where a caller uses it as a K.
    return (Set<K>) createKeySet();
  }

  @Override
  public final int size() {
    return computeSize();
  }

  @Override
  public final Collection<V> values() {
    return (Collection<V>) createValues();
  }

  /** Creates a set view of the map entries. */
  public abstract Set createEntrySet();

  /** Creates a set view of the map keys. */
  public abstract Set<Object> createKeySet();

  /** Computes the size of the map. */
  public abstract int computeSize();

  /** Creates a collection view of the map values. */
  public abstract Collection<Object> createValues();

}
