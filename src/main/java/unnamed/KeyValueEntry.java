/*
 * Map entry holding a Comparable key and a replaceable value, tied to the SmallSortedMap it
 * belongs to. Entries are ordered by key alone. Equality and hashing use both key and value in the
 * Map.Entry way, so an entry can equal any other Map.Entry with equal parts. setValue asks the
 * owning map to checkMutable before writing.
 */
package unnamed;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, Comparable {
   public final Comparable key;
   public Object value;
   public final SmallSortedMap map;

   public KeyValueEntry(final SmallSortedMap map, final Comparable key, final Object value) {
      this.map = map;
      this.key = key;
      this.value = value;
   }

   private static final boolean equalsNullSafe(Object first, Object second) {
      boolean result;
      if (first == null) {
         if (second == null) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = first.equals(second);
      }

      return result;
   }

   @Override
   public int compareTo(Object other) {
      // Orders by key only; the argument must be a KeyValueEntry, or the cast throws
      // ClassCastException, and this entry's key must be non-null.
      return this.key.compareTo(((KeyValueEntry) other).key);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry) other;
         Object ownKey = this.getKey();
         Object otherKey = entry.getKey();
         // Keys and values are compared with equalsNullSafe, so two entries with null keys and
         // null values are equal.
         if (equalsNullSafe(ownKey, otherKey) && equalsNullSafe(this.getValue(), entry.getValue())) {
            return true;
         }

         return false;
      }
   }

   @Override
   public Object getKey() {
      return this.key;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      Comparable ownKey = this.key;
      int valueHash = 0;
      int keyHash;
      if (ownKey == null) {
         keyHash = 0;
      } else {
         keyHash = ownKey.hashCode();
      }

      Object ownValue = this.getValue();
      if (ownValue != null) {
         valueHash = ownValue.hashCode();
      }

      // XOR of both hashes, with 0 for a null part: a null key and a null value give 0, and a key
      // and value with the same hash also give 0.
      return keyHash ^ valueHash;
   }

   public Comparable getComparableKey() {
      return this.key;
   }

   @Override
   public Object setValue(Object newValue) {
      // Runs before the write, so if it throws, the old value stays in place.
      this.map.checkMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public String toString() {
      // Produces key=value, with a null part written as null.
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      StringBuilder builder = new StringBuilder();
      builder.append(keyText);
      builder.append("=");
      builder.append(valueText);
      return builder.toString();
   }
}
