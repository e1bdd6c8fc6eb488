package unnamed;

import kotlin.ranges.RangesKt;
import androidx.compose.foundation.pager.PagerSnapDistance;

public final class sj3 implements PagerSnapDistance {
   public final int b;

   public sj3(int limit) {
      this.b = limit;
   }

   @Override
   public int calculateTargetPage(int center, int value, float factor, int first, int second) {
      // Long arithmetic keeps center ± b from wrapping. For example, center 2147483647 with b 10
      // gives 2147483657 before the bounds are applied.
      return RangesKt.coerceIn(value, (int)RangesKt.coerceAtLeast((long)center - (long)this.b, 0L), (int)RangesKt.coerceAtMost((long)center + (long)this.b, 2147483647L));
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof sj3 && ((sj3)other).b == this.b;
   }

   @Override
   public int hashCode() {
      // Equality and hash both depend only on b, so they stay consistent.
      return this.b;
   }
}
