/*
 * Presents a SmallSortedMap as a mutable set of its entries and turns each set operation into map
 * calls. An entry counts as present only when the map holds its key with an equal value. add and
 * remove check this first, and iteration and size come straight from the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractSet {

   public final SmallSortedMap map;


   public MapEntrySet(SmallSortedMap map, Object marker) {
      Objects.requireNonNull(map);
      this.map = map;
   }

   @Override
   public final boolean add(Object o) {
      // Any argument that is not a Map.Entry throws ClassCastException; add also needs the key to
      // be Comparable.
      Map.Entry entry = (Map.Entry)o;
      boolean added;
      if(this.contains(entry)) {
         added = false;
      } else {
         Comparable key = (Comparable)entry.getKey();
         Object value = entry.getValue();
         // Reached only when this exact key/value pair is absent, so an existing key with a
         // different value is overwritten and add still reports true.
         this.map.put(key, value);
         added = true;
      }

      return added;
   }

   @Override
   public final void clear() {
      map.clear();
   }

   @Override
   public final boolean contains(Object o) {
      Map.Entry entry = (Map.Entry)o;
      Object key = entry.getKey();
      Object stored = this.map.get(key);
      Object value = entry.getValue();
      boolean result = true;
      boolean same;
      // The identity check comes first so that two nulls match; a stored null against a non-null
      // value is a mismatch.
      if(stored == value) {
         same = result;
      } else if(stored != null) {
         same = stored.equals(value);
      } else {
         same = false;
      }

      if(!same) {
         result = false;
      }

      return result;
   }

   @Override
   public final Iterator iterator() {
      return new MapEntryIterator(this.map, null);
   }

   @Override
   public final boolean remove(Object o) {
      Map.Entry entry = (Map.Entry)o;
      boolean removed;
      // The key is removed only when its value matches the entry's, so a stale entry leaves the
      // map untouched and returns false.
      if(this.contains(entry)) {
         SmallSortedMap target = this.map;
         Object key = entry.getKey();
         target.remove(key);
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
