package unnamed;

import kotlin.ranges.RangesKt;
import androidx.compose.foundation.pager.PagerSnapDistance;

public final class PagerSnapDistanceMaxPages implements PagerSnapDistance {
   public final int pagesLimit;

   public PagerSnapDistanceMaxPages(int limit) {
      this.pagesLimit = limit;
   }

   @Override
   public int calculateTargetPage(int center, int value, float factor, int first, int second) {
      // Long arithmetic keeps center ± pagesLimit from wrapping. For example, center 2147483647 with pagesLimit 10
      // gives 2147483657 before the bounds are applied.
      return RangesKt.coerceIn(value, (int)RangesKt.coerceAtLeast((long)center - this.pagesLimit, 0L), (int)RangesKt.coerceAtMost((long)center + this.pagesLimit, Integer.MAX_VALUE));
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof PagerSnapDistanceMaxPages && ((PagerSnapDistanceMaxPages)other).pagesLimit == this.pagesLimit;
   }

   @Override
   public int hashCode() {
      // Equality and hash both depend only on pagesLimit, so they stay consistent.
      return this.pagesLimit;
   }
}
