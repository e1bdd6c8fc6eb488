/*
 * WindowInsets that joins two other insets by taking the larger of the two values on each side.
 * Both parts are queried with the same density and layout direction. It holds no state beyond the
 * two parts, which also drive equals, hashCode and the text form.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;

public final class MaxCombinedMeasure implements WindowInsets {
   public final WindowInsets first;
   public final WindowInsets second;

   public MaxCombinedMeasure(WindowInsets first, WindowInsets second) {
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
         // Order matters here: a union of (a, b) is not equal to (b, a), even though every side
         // reports the same value.
         return Intrinsics.areEqual(measure.first, this.first) && Intrinsics.areEqual(measure.second, this.second);
      }
   }

   @Override
   public int hashCode() {
      return this.first.hashCode() + this.second.hashCode() * 31;
   }

   @Override
   public int getLeft(Density density, LayoutDirection layoutDirection) {
      // For example, a first left of 16 px and a second left of 24 px give 24; top, right and
      // bottom follow the same rule.
      return Math.max(this.first.getLeft(density, layoutDirection), this.second.getLeft(density, layoutDirection));
   }

   @Override
   public int getTop(Density density) {
      return Math.max(this.first.getTop(density), this.second.getTop(density));
   }

   @Override
   public int getRight(Density density, LayoutDirection layoutDirection) {
      return Math.max(this.first.getRight(density, layoutDirection), this.second.getRight(density, layoutDirection));
   }

   @Override
   public int getBottom(Density density) {
      return Math.max(this.first.getBottom(density), this.second.getBottom(density));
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
