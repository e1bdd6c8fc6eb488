/*
 * Exposes a NodeMap's values as a collection backed by the live map: size and containment are
 * delegated to it, and iteration walks the map from its root node through MapValuesIterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * Read-only view of a map's values.
 */
public final class MapValuesView<K, V> extends BaseCollection<V> implements ExtendedCollection<V> {
   public final NodeMap<K, V> map;

   public MapValuesView(NodeMap<K, V> map) {
      this.map = map;
   }

   @Override
   public int getSize() {
      return this.map.size();
   }

   @Override
   public boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public Iterator<V> iterator() {
      return new MapValuesIterator<>(this.map.getRootNode());
   }
}
