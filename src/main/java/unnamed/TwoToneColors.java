/*
 * Immutable set of four color longs: a start and end pair, plus an alternate pair.
 * resolveStartColor and resolveEndColor choose between the main and the alternate pair by an
 * enabled flag. copy and copy$default build a new object with some fields replaced, and equals
 * compares all four values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TwoToneColors {
   public final long startColor;
   public final long endColor;
   public final long startColorAlt;
   public final long endColorAlt;

   /**
    * The marker argument only selects this public constructor, which delegates to the private one;
    * copy passes null for it.
    */
   public TwoToneColors(long startColor, long endColor, long startColorAlt, long endColorAlt, DefaultConstructorMarker marker) {
      this(startColor, endColor, startColorAlt, endColorAlt);
   }

   public static TwoToneColors copy$default(TwoToneColors colors, long startColor, long endColor, long startColorAlt, long endColorAlt, int mask, Object unused) {
      // Each set mask bit keeps the current field: 1 for startColor, 2 for endColor, 4 for
      // startColorAlt, 8 for endColorAlt. Mask 5 keeps both start colors and takes the passed end
      // colors, which copy still checks against 16L.
      return colors.copy((mask & 1) != 0 ? colors.startColor : startColor, (mask & 2) != 0 ? colors.endColor : endColor,
              (mask & 4) != 0 ? colors.startColorAlt : startColorAlt, (mask & 8) != 0 ? colors.endColorAlt : endColorAlt);
   }

   public final long resolveStartColor(boolean enabled) {
      // enabled true gives startColor and false gives startColorAlt; resolveEndColor follows the
      // same rule for the end pair.
      return enabled ? this.startColor : this.startColorAlt;
   }

   public final long resolveEndColor(boolean enabled) {
      return enabled ? this.endColor : this.endColorAlt;
   }

   // An argument of 16L keeps the current value.
   public final TwoToneColors copy(long startColor, long endColor, long startColorAlt, long endColorAlt) {
      // Example: copy(16L, 5L, 16L, 16L) returns an object that differs only in endColor, which
      // becomes 5.
      long newStartColor = startColor != 16L ? startColor : this.startColor;
      long newEndColor = endColor != 16L ? endColor : this.endColor;
      long newStartColorAlt = startColorAlt != 16L ? startColorAlt : this.startColorAlt;
      long newEndColorAlt = endColorAlt != 16L ? endColorAlt : this.endColorAlt;
      return new TwoToneColors(newStartColor, newEndColor, newStartColorAlt, newEndColorAlt, null);
   }

   public final long getEndColor() {
      return this.endColor;
   }

   private TwoToneColors(long startColor, long endColor, long startColorAlt, long endColorAlt) {
      super();
      this.startColor = startColor;
      this.endColor = endColor;
      this.startColorAlt = startColorAlt;
      this.endColorAlt = endColorAlt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof TwoToneColors) {
         TwoToneColors colors = (TwoToneColors) other;
         if (this.startColor != colors.startColor) {
            return false;
         } else if (this.endColor != colors.endColor) {
            return false;
         } else if (this.startColorAlt != colors.startColorAlt) {
            return false;
         } else {
            return this.endColorAlt == colors.endColorAlt;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return ConcatHelper.mixHash(this.startColorAlt, ConcatHelper.mixHash(this.endColor, Long.hashCode(this.startColor) * 31, 31), 31)
              + Long.hashCode(this.endColorAlt);
   }
}
