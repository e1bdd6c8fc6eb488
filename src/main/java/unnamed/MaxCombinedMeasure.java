package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each bound is the larger of the two sources; for example, max heights 24 and 48 give 48. Both
 * sources must be non-null, because every method dereferences them.
 */
public final class MaxCombinedMeasure implements InsetsSource {
   public final InsetsSource first;
   public final InsetsSource second;

   public MaxCombinedMeasure(InsetsSource first, InsetsSource second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MaxCombinedMeasure)) {
         return false;
      } else {
         MaxCombinedMeasure measure = (MaxCombinedMeasure)other;
         // Order matters: (a ∪ b) equals (b ∪ a) only when a equals b. hashCode weights second by
         // 31 to match.
         return Intrinsics.areEqual(measure.first, this.first) && Intrinsics.areEqual(measure.second, this.second);
      }
   }

   @Override
   public int hashCode() {
      return this.first.hashCode() + this.second.hashCode() * 31;
   }

   @Override
   public int maxHeight(DensityScope density, LayoutDirection layoutDirection) {
      return Math.max(this.first.maxHeight(density, layoutDirection), this.second.maxHeight(density, layoutDirection));
   }

   @Override
   public int maxWidth(DensityScope density) {
      return Math.max(this.first.maxWidth(density), this.second.maxWidth(density));
   }

   @Override
   public int minHeight(DensityScope density, LayoutDirection layoutDirection) {
      return Math.max(this.first.minHeight(density, layoutDirection), this.second.minHeight(density, layoutDirection));
   }

   @Override
   public int minWidth(DensityScope density) {
      return Math.max(this.first.minWidth(density), this.second.minWidth(density));
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append('(');
      builder.append(this.first);
      builder.append(" ∪ ");
      builder.append(this.second);
      builder.append(')');
      String text = builder.toString();
      return text;
   }
}
