/*
 * Converts a long between two TimeUnitHolder units by mapping both to TimeUnit and calling
 * TimeUnit.convert; the two methods do the same thing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class TimeUnits {

  public static final long convertDuration(long value, TimeUnitHolder sourceUnit, TimeUnitHolder targetUnit) {
    Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
    Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
    // Converting to a coarser unit truncates, so 1500 milliseconds gives 1 second, and results
    // that would overflow saturate at Long.MAX_VALUE or Long.MIN_VALUE.
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit());
  }

  public static final long convertUnits(long value, TimeUnitHolder sourceUnit, TimeUnitHolder targetUnit) {
    Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
    Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit());
  }

}
