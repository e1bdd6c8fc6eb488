/*
 * Immutable integer rectangle given by its left, top, right and bottom edges, with derived width
 * and height, an emptiness test, offsetting, copying and value equality. A shared ZERO rectangle
 * is created once in the static block and is exposed both directly and through the Companion.
 * Width and height are plain differences, so they go negative when edges are inverted. isEmpty
 * treats such inverted rectangles, and zero-area ones, as empty.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRect {

   public static final IntRect.Companion Companion;
   public static final IntRect ZERO;
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;


   public IntRect(int left, int top, int right, int bottom) {
      super();
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   // Each set bit of mask makes the matching argument fall back to the value's own side
   public static IntRect copyWithDefaults(IntRect value, int left, int top, int right, int bottom, int mask, Object marker) {
      if ((mask & 1) != 0) {
         left = value.left;
      }

      if ((mask & 2) != 0) {
         top = value.top;
      }

      if ((mask & 4) != 0) {
         right = value.right;
      }

      if ((mask & 8) != 0) {
         bottom = value.bottom;
      }

      // Example: mask 5 (bits 1 and 4) takes left and right from value but keeps the top and
      // bottom passed in.
      return value.copy(left, top, right, bottom);
   }

   public final IntRect copy(int left, int top, int right, int bottom) {
      return new IntRect(left, top, right, bottom);
   }

   public final int getBottom() {
      return bottom;
   }

   public final int getHeight() {
      // Not clamped: top 10 and bottom 4 give -6.
      return bottom - top;
   }

   public final int getLeft() {
      return left;
   }

   public final int getRight() {
      return right;
   }

   public final int getTop() {
      return top;
   }

   public final int getWidth() {
      return right - left;
   }

   public static final class Companion {

      private Companion() {}

      public final IntRect getZero() {
         return IntRect.getZero();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   static {
      // The companion's getZero reads the static ZERO field, so both lookups return the same
      // instance.
      IntRect.Companion companion = new IntRect.Companion(null);
      Companion = companion;
      ZERO = new IntRect(0, 0, 0, 0);
   }

   public static final IntRect getZero() {
      return ZERO;
   }

   public final boolean isEmpty() {
      // Example: (0, 0, 5, 0) is empty because top equals bottom, even though its width is 5.
      return left >= right || top >= bottom;
   }

   public final IntRect offset(int dx, int dy) {
      // Both edges shift by the same amount, so width and height are kept; int addition wraps
      // silently on overflow.
      return new IntRect(left + dx, top + dy, right + dx, bottom + dy);
   }

   // Top-left corner packed as left in the high and top in the low 32 bits
   public final long packed() {
      // Masking top with 0xffffffffL stops a negative top from sign-extending over left; left 1
      // and top -1 give 0x00000001FFFFFFFF before packRaw.
      return PackedIntPair2.packRaw((long)left << 32 | (long)top & 0xffffffffL);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntRect)) {
         return false;
      } else {
         IntRect rect = (IntRect) other;
         if (left != rect.left) {
            return false;
         } else if (top != rect.top) {
            return false;
         } else if (right != rect.right) {
            return false;
         } else {
            return bottom == rect.bottom;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the four edges in field order with multiplier 31, the same fields that equals
      // compares.
      return ((left * 31 + top) * 31 + right) * 31 + bottom;
   }

   @Override
   public String toString() {
      int left = this.left;
      int top = this.top;
      int right = this.right;
      StringBuilder sb = new StringBuilder("IntRect.fromLTRB(").append(left).append(", ").append(top).append(", ").append(right).append(", ");
      return StringBuilders.appendAndClose(sb, bottom, ')');
   }

}
