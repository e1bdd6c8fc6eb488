/*
 * Growable list of long values, backed by an array that starts at length 2 and grows when set
 * writes past its end. add appends only values not already present, while set writes at any index
 * and can extend size past gaps. remove and removeAt shift later entries left. clear only resets
 * size, leaving the array and its contents in place.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class LongArrayList {
   public long[] elements;
   public int size;

   public LongArrayList() {
      super();
      this.elements = new long[2];
   }

   private long[] ensureCapacity(int minCapacity) {
      long[] grown = this.elements;
      // The new length is the larger of the needed length and double the current one. With length
      // 2, set(2, v) gives max(3, 4) = 4, while set(10, v) gives max(11, 4) = 11; the added slots
      // are zero.
      grown = Arrays.copyOf(grown, Math.max(minCapacity, grown.length * 2));
      Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
      this.elements = grown;
      return grown;
   }

   public final boolean add(long value) {
      boolean added;
      // The duplicate check scans all size entries, so each add takes time linear in size.
      if (!this.contains(value)) {
         int index = this.size;
         this.set(index, value);
         added = true;
      } else {
         added = false;
      }

      return added;
   }

   public final void clear() {
      this.size = 0;
   }

   public final boolean contains(long value) {
      int count = this.size;

      for(int index = 0; index < count; ++index) {
         if (this.elements[index] == value) {
            return true;
         }
      }

      return false;
   }

   public final long get(int index) {
      return st3.a(this.elements[index]);
   }

   public final int getSize() {
      return this.size;
   }

   public final boolean isEmpty() {
      boolean empty;
      if (this.size == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public final boolean remove(long value) {
      int count = this.size;

      for(int index = 0; index < count; ++index) {
         if (value == this.elements[index]) {
            this.removeAt(index);
            return true;
         }
      }

      return false;
   }

   public final boolean removeAt(int index) {
      int last = this.size;
      boolean removed;
      if (index < last) {
         --last;

         // Example: [5, 7, 9] with removeAt(0) becomes [7, 9] with size 2; the old last slot still
         // holds 9 beyond size.
         while(index < last) {
            long[] values = this.elements;
            int next = index + 1;
            values[index] = values[next];
            index = next;
         }

         --this.size;
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   public final void set(int index, long value) {
      long[] current = this.elements;
      long[] target = current;
      if (index >= current.length) {
         target = this.ensureCapacity(index + 1);
      }

      target[index] = value;
      // A write below size leaves size unchanged. A write at or past it makes size index + 1, and
      // any skipped slots keep whatever the array already held.
      if (index >= this.size) {
         this.size = index + 1;
      }

   }
}
