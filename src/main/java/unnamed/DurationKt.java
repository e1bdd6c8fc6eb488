/*
 * Packs durations into a single long: the magnitude is shifted left one bit and the low bit marks
 * the unit, 0 for nanoseconds and 1 for milliseconds. Values that fit the nanosecond range are
 * stored as nanoseconds; larger ones fall back to milliseconds, clamped to a fixed bound. The
 * public methods delegate to private packers, and the unit-based ones convert through TimeUnits
 * first.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class DurationKt {
    public static final long durationOf(long normalValue, int shiftedUnit) {
        return packDuration(normalValue, shiftedUnit);
    }

    public static final long durationOfMillisUnits(long millisValue) {
        return packMillis(millisValue);
    }

    public static final long durationOfMillis(long normalMillis) {
        return packMillisClamped(normalMillis);
    }

    public static final long durationOfNanos(long normalNanos) {
        return packNanos(normalNanos);
    }

    public static final long durationOfNanosChecked(long normalNanos) {
        return packNanosClamped(normalNanos);
    }

    public static final long millisToNanos(long millis) {
        return millisToNanosValue(millis);
    }

    public static final long nanosToMillis(long nanos) {
        return nanosToMillisValue(nanos);
    }

    private static final long packDuration(long normalValue, int shiftedUnit) {
        return DurationValue.of((normalValue << 1) + shiftedUnit);
    }

    /**
     * Example: 5 milliseconds packs to (5 << 1) + 1 = 11.
     */
    private static final long packMillis(long millisValue) {
        return DurationValue.of((millisValue << 1) + 1);
    }

    /**
     * In range, milliseconds become nanoseconds: 5 ms gives 5,000,000 ns, packed to 10,000,000.
     * The range check comes before the multiplication so the product stays within a long.
     */
    private static final long packMillisClamped(long normalMillis) {
        return -4611686018426L <= normalMillis && normalMillis < 4611686018427L
                ? packNanos(millisToNanosValue(normalMillis))
                : packMillis(RangesKt.coerceIn(normalMillis, -4611686018427387903L, 4611686018427387903L));
    }

    private static final long packNanos(long normalNanos) {
        return DurationValue.of(normalNanos << 1);
    }

    /**
     * Out-of-range nanoseconds are divided down to milliseconds, truncating toward zero, and
     * packed with the millisecond bit set.
     */
    private static final long packNanosClamped(long normalNanos) {
        return -4611686018426999999L <= normalNanos && normalNanos < 4611686018427000000L
                ? packNanos(normalNanos)
                : packMillis(nanosToMillisValue(normalNanos));
    }

    private static final long millisToNanosValue(long millis) {
        return millis * 1000000L;
    }

    private static final long nanosToMillisValue(long nanos) {
        return nanos / 1000000L;
    }

    public static final long durationOfUnit(int value, TimeUnitHolder unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Units up to SECONDS, by enum order, go straight to nanoseconds, since an int count of
        // seconds is at most about 2.1e18 ns; later units take the range-checked long path.
        return unit.compareTo(TimeUnitHolder.SECONDS) <= 0
                ? packNanos(TimeUnits.convertDurationUnits(value, unit, TimeUnitHolder.NANOSECONDS))
                : durationOfUnitLong(value, unit);
    }

    public static final long durationOfUnitLong(long value, TimeUnitHolder unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        TimeUnitHolder nanos = TimeUnitHolder.NANOSECONDS;
        // The nanosecond limit expressed in the caller's unit; values within plus or minus this
        // bound convert to nanoseconds without leaving the packable range.
        long maxNanosForUnit =
                TimeUnits.convertDurationUnits(4611686018426999999L, nanos, unit);
        return -maxNanosForUnit <= value && value <= maxNanosForUnit
                ? packNanos(TimeUnits.convertDurationUnits(value, unit, nanos))
                : packMillis(
                        RangesKt.coerceIn(
                                TimeUnits.convertDuration(value, unit, TimeUnitHolder.MILLISECONDS),
                                -4611686018427387903L,
                                4611686018427387903L));
    }


}
