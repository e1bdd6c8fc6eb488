/*
 * Implements a Comparable-keyed map whose smallest keys sit in a sorted array while larger keys go
 * to an overflow map, which becomes a TreeMap on first use and keeps a descending view alongside.
 * Lookups binary-search the array first and then ask the overflow map. Inserting into a full array
 * pushes its largest entry into overflow, and removing from the array pulls the smallest overflow
 * entry back, so every array key stays below every overflow key and overflow is non-empty only
 * while the array is full. After makeImmutable, put, remove and clear throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

// Sorted map that keeps up to 16 entries in a sorted array and the rest in an overflow map.
public class SmallSortedMap extends AbstractMap {
   /**
    * Sorted by key, allocated with 16 slots on first insert and set back to null by clear; only
    * the first entryCount slots are meaningful.
    */
   public Object[] entries;
   public int entryCount;
   public boolean immutable;
   public volatile MapEntrySet lazyEntrySet;
   /**
    * Shared empty map until getSortedOverflow swaps in a TreeMap; the descending field is that
    * TreeMap's view, so both see the same entries.
    */
   public Map overflowEntries = Collections.emptyMap();
   public Map overflowEntriesDescending = Collections.emptyMap();

   private SmallSortedMap() {
   }

   public SmallSortedMap(DefaultConstructorMarker tag) {
   }

   public static int entryCountOf(SmallSortedMap map) {
      return map.entryCount;
   }

   public static Object removeAtOf(SmallSortedMap map, int index) {
      return map.removeAt(index);
   }

   public static Map overflowOf(SmallSortedMap map) {
      return map.overflowEntries;
   }

   public static void checkMutableOf(SmallSortedMap map) {
      map.checkMutable();
   }

   public static Object[] entriesOf(SmallSortedMap map) {
      return map.entries;
   }

   /**
    * Returns the key's index, or -(insertion point + 1) when absent. The last entry is checked
    * first, so keys arriving in ascending order cost one comparison. With keys 2, 5, 9 and key 7:
    * 7 < 9, mid 1 (5) moves left to 2, mid 2 (9) moves right to 1, giving -3, insertion point 2.
    * With no entries it returns -1 without touching the possibly null array.
    */
   private final int binarySearch(Comparable key) {
      int entryCount = this.entryCount;
      int rightIdx = entryCount - 1;
      int leftIdx = 0;
      int middleIdx;
      int currentDifference;
      if (rightIdx >= 0) {
         currentDifference = key.compareTo(((KeyValueEntry)this.entries[rightIdx]).getComparableKey());
         if (currentDifference > 0) {
            return -(entryCount + 1);
         }

         if (currentDifference == 0) {
            return rightIdx;
         }
      }

      while(leftIdx <= rightIdx) {
         middleIdx = (leftIdx + rightIdx) / 2;
         int difference = key.compareTo(((KeyValueEntry)this.entries[middleIdx]).getComparableKey());
         if (difference < 0) {
            rightIdx = middleIdx - 1;
         } else {
            if (difference <= 0) {
               return middleIdx;
            }

            leftIdx = middleIdx + 1;
         }
      }

      return -(leftIdx + 1);
   }

   /**
    * Shifts later entries left over the removed slot, then refills the freed last slot with the
    * smallest overflow entry so the array stays full while overflow has entries.
    */
   private final Object removeAt(int index) {
      this.checkMutable();
      Object removedValue = ((KeyValueEntry)this.entries[index]).getValue();
      Object[] entries = this.entries;
      System.arraycopy(entries, index + 1, entries, index, this.entryCount - index - 1);
      --this.entryCount;
      if (!this.overflowEntries.isEmpty()) {
         Iterator iterator = this.getSortedOverflow().entrySet().iterator();
         Entry firstOverflow = (Entry)iterator.next();
         this.entries[this.entryCount] = new KeyValueEntry(this, (Comparable) firstOverflow.getKey(), firstOverflow.getValue());
         ++this.entryCount;
         iterator.remove();
      }

      return removedValue;
   }

   private final SortedMap getSortedOverflow() {
      this.checkMutable();
      // A non-empty overflow map was created here as a TreeMap, so the cast below holds while the
      // map is mutable; checkMutable throws before an unmodifiable wrapper could reach it.
      if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
         TreeMap treeMap = new TreeMap();
         this.overflowEntries = treeMap;
         this.overflowEntriesDescending = treeMap.descendingMap();
      }

      return (SortedMap)this.overflowEntries;
   }

   final void checkMutable() {
      if (this.immutable) {
         throw new UnsupportedOperationException();
      }
   }

   public void makeImmutable() {
      if (!this.immutable) {
         // The array gets no wrapper; it relies on checkMutable in each mutator.
         this.overflowEntries = this.overflowEntries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowEntries);
         this.overflowEntriesDescending = this.overflowEntriesDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowEntriesDescending);
         this.immutable = true;
      }
   }

   public final int getEntryCount() {
      return this.entryCount;
   }

   public final void clear() {
      this.checkMutable();
      if (this.entryCount != 0) {
         // The next insert then allocates a fresh array.
         this.entries = null;
         this.entryCount = 0;
      }

      if (!this.overflowEntries.isEmpty()) {
         this.overflowEntries.clear();
      }

   }

   public final boolean containsKey(Object key) {
      Comparable comparable = (Comparable) key;
      return this.binarySearch(comparable) >= 0 || this.overflowEntries.containsKey(comparable);
   }

   public final Iterable getOverflowEntries() {
      return this.overflowEntries.isEmpty() ? Collections.emptySet() : this.overflowEntries.entrySet();
   }

   public final Set entrySet() {
      if (this.lazyEntrySet == null) {
         this.lazyEntrySet = new MapEntrySet(this, null);
      }

      return this.lazyEntrySet;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SmallSortedMap)) {
         return super.equals(other);
      }
      SmallSortedMap map = (SmallSortedMap)other;
      int size = this.size();
      if (size != map.size()) {
         return false;
      }
      int entryCount = this.entryCount;
      // With equal array counts both arrays hold their keys in sorted order, so slots can be
      // compared position by position; otherwise the generic entry-set comparison decides.
      if (entryCount != map.entryCount) {
         return this.entrySet().equals(map.entrySet());
      }

      boolean areEqual = true;
      for(int i = 0; i < entryCount; ++i) {
         areEqual = this.getEntryAt(i).equals(map.getEntryAt(i));
         if (!areEqual) {
            return areEqual;
         }
      }

      if (entryCount != size) {
         areEqual = this.overflowEntries.equals(map.overflowEntries);
      }

      return areEqual;
   }

   public final Object insertEntry(Comparable key, Object value) {
      this.checkMutable();
      int entryIndex = this.binarySearch(key);
      if (entryIndex >= 0) {
         // Existing key: value replaced in place, returning whatever the entry's setValue returns.
         return ((KeyValueEntry)this.entries[entryIndex]).setValue(value);
      }

      this.checkMutable();
      if (this.entries == null) {
         this.entries = new Object[16];
      }

      int insertionIndex = -(entryIndex + 1);
      // Insertion point 16 means the key is above all 16 array keys, so it goes straight to
      // overflow; TreeMap.put returns any earlier overflow value for it.
      if (insertionIndex >= 16) {
         return this.getSortedOverflow().put(key, value);
      }

      // Full array: the largest entry moves to overflow and the count drops to 15 before the
      // shift. The copy then moves slots insertionIndex..14 up one; for index 3 it copies 12
      // entries into 4..15, overwriting the moved-out slot 15.
      if (this.entryCount == 16) {
         KeyValueEntry lastEntry = (KeyValueEntry)this.entries[15];
         this.entryCount = 15;
         this.getSortedOverflow().put(lastEntry.getComparableKey(), lastEntry.getValue());
      }

      Object[] entries = this.entries;
      System.arraycopy(entries, insertionIndex, entries, insertionIndex + 1, 15 - insertionIndex);
      this.entries[insertionIndex] = new KeyValueEntry(this, key, value);
      ++this.entryCount;
      // New keys return null even when another entry was displaced into overflow.
      return null;
   }

   public final Entry getEntryAt(int index) {
      if (index >= this.entryCount) {
         throw new ArrayIndexOutOfBoundsException(index);
      }

      return (KeyValueEntry)this.entries[index];
   }

   public final Object get(Object key) {
      // A key that is not Comparable fails this cast with ClassCastException.
      Comparable comparable = (Comparable) key;
      int index = this.binarySearch(comparable);
      return index >= 0 ? ((KeyValueEntry)this.entries[index]).getValue() : this.overflowEntries.get(comparable);
   }

   public final int hashCode() {
      int hashCode = 0;
      int entryCount = this.entryCount;
      for(int i = 0; i < entryCount; ++i) {
         hashCode += this.entries[i].hashCode();
      }

      if (this.overflowEntries.size() > 0) {
         hashCode += this.overflowEntries.hashCode();
      }

      return hashCode;
   }

   public final boolean isImmutable() {
      return this.immutable;
   }

   public final Object put(Object key, Object value) {
      return this.insertEntry((Comparable) key, value);
   }

   public final Object remove(Object key) {
      this.checkMutable();
      Comparable comparable = (Comparable) key;
      int index = this.binarySearch(comparable);
      if (index >= 0) {
         return this.removeAt(index);
      }

      // A key missing from the array can only be in overflow.
      return this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(comparable);
   }

   public final int size() {
      return this.overflowEntries.size() + this.entryCount;
   }

}
