/*
 * Measure policy for the rank button's constraint layout. Each measure pass reads two snapshot
 * states, so a change to either forces a new pass. It then runs the shared Measurer over the
 * children with the remembered constraint set and reports a layout of the size it returns. The
 * placement step is a PlacementBlock over the same measurer and children. Intrinsic sizes come
 * from the JavaMeasurePolicy defaults.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

public final class BoxMeasurePolicy implements JavaMeasurePolicy {
    /**
     * Constraint set that ToggleStateAction marks as known dirty.
     */
    public final ConstraintSetForInlineDsl cache;
    /**
     * Passed unchanged to performMeasure on each pass; RankTabsFragment supplies 257 and rebuilds
     * the policy when that value changes.
     */
    public final int key;
    public final MutableState unitState;
    public final Measurer measurer;
    public final MutableState flag;

    public BoxMeasurePolicy(MutableState unitState, Measurer measurer, ConstraintSetForInlineDsl cache, int key, MutableState flag) {
        this.unitState = unitState;
        this.measurer = measurer;
        this.cache = cache;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope LayoutAwareScope, List measurables, int width) {
        return JavaMeasurePolicy.super.maxIntrinsicHeight(LayoutAwareScope, measurables, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope LayoutAwareScope, List measurables, int height) {
        return JavaMeasurePolicy.super.maxIntrinsicWidth(LayoutAwareScope, measurables, height);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List<? extends Measurable> list, long j) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The value is discarded. The read alone subscribes this measurement to unitState, which
        // RankLabelContent sets on every composition of the content.
        this.unitState.getValue();
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        // Returns width and height packed into one long, which is unpacked below to give the
        // layout size.
        long size = ComposeJava.performMeasure(this.measurer, j, layoutDirection, this.cache, list, this.key);
        // Read for the same reason as unitState: ToggleStateAction flips this flag, so the flip
        // makes the layout measure again.
        this.flag.getValue();
        // The placement lambda reuses the measurer that just measured, so children are placed at
        // the positions this pass computed.
        return ComposeJava.layout(scope, ComposeJava.intSizeWidth(size), ComposeJava.intSizeHeight(size), null, new PlacementBlock(this.measurer, list), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope LayoutAwareScope, List measurables, int width) {
        return JavaMeasurePolicy.super.minIntrinsicHeight(LayoutAwareScope, measurables, width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope LayoutAwareScope, List measurables, int height) {
        return JavaMeasurePolicy.super.minIntrinsicWidth(LayoutAwareScope, measurables, height);
    }

}
