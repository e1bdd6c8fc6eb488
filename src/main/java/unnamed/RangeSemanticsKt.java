/*
 * Builds semantics modifiers that publish progress-range information. rangeSemantics reports a
 * value within a range and step count, clearSemantics marks progress as indeterminate, and
 * rangeSemantics$default fills in omitted arguments.
 */
package unnamed;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class RangeSemanticsKt {

    public static final androidx.compose.ui.Modifier rangeSemantics(androidx.compose.ui.Modifier modifier, float current,
            ClosedFloatingPointRange<Float> range, int steps) {
        // Publishes the current value, clamped into the range, as range info
        final class RangeSemanticsBlock extends Lambda implements Function1 {
            public RangeSemanticsBlock() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((SemanticsPropertyReceiver) o);
                return Unit.INSTANCE;
            }

            public final void invoke(SemanticsPropertyReceiver receiver) {
                // The value is clamped before it is published: current 1.5 with range 0..1 is
                // reported as 1.0.
                SemanticsPropertiesKt.setProgressBarRangeInfo(receiver, new ProgressBarRangeInfo(
                        ((Number) RangesKt.coerceIn(Float.valueOf(current), range)).floatValue(), range, steps));
            }
        }
        // A new block is created on each call because it captures current, range and steps.
        return SemanticsUtils.appendSemantics(modifier, true, new RangeSemanticsBlock());
    }

    public static final androidx.compose.ui.Modifier clearSemantics(androidx.compose.ui.Modifier modifier) {
        return SemanticsUtils.appendSemantics(modifier, true, ClearSemanticsBlock.INSTANCE);
    }

    public static androidx.compose.ui.Modifier rangeSemantics$default(androidx.compose.ui.Modifier modifier,
            float current, ClosedFloatingPointRange range, int steps, int mask, Object marker) {
        // Bit 2 of the mask replaces range with 0..1, and bit 4 replaces steps with 0. Mask 6
        // therefore uses both defaults, and marker is ignored.
        return rangeSemantics(modifier, current, (mask & 2) != 0 ? RangesKt.rangeTo(0.0F, 1.0F) : range,
                (mask & 4) != 0 ? 0 : steps);
    }
}
