/*
 * Measures the children of a constraint layout. Each measure pass reads two observed states, so a
 * write to either one is recorded as a dependency of this measurement. It then asks the shared
 * Measurer to solve the constraints for the incoming constraints, layout direction, constraint set
 * and flags, and lays out at the packed size that comes back. Placement is handed to a
 * LayoutPlacementBlock that calls back into the same Measurer with the same child list, so
 * placement relies on this pass having run first. Intrinsic sizes use the interface defaults
 * unchanged.
 */
package unnamed;

import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasureResult;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

public final class ConstraintMeasurePolicy implements JavaMeasurePolicy {
    /**
     * Read at the start of measure only so that the snapshot system ties this measurement to the
     * state; the value itself is discarded.
     */
    public final MutableState contentTracker;
    public final Measurer measurer;
    public final ConstraintSetForInlineDsl measureCache;
    /**
     * Passed unchanged to performMeasure on every pass.
     */
    public final int measureFlags;
    /**
     * Read after solving, again only to register a dependency; a toggle action flips a Boolean
     * state of this kind when the layout needs a fresh pass.
     */
    public final MutableState remeasureToggle;

    public ConstraintMeasurePolicy(MutableState mutableState, Measurer constraintMeasurer, ConstraintSetForInlineDsl measureCache, int measureFlags, MutableState mutableState2) {
        this.contentTracker = mutableState;
        this.measurer = constraintMeasurer;
        this.measureCache = measureCache;
        this.measureFlags = measureFlags;
        this.remeasureToggle = mutableState2;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return JavaMeasurePolicy.super.maxIntrinsicHeight(scope, measurables, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return JavaMeasurePolicy.super.maxIntrinsicWidth(scope, measurables, height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> list, long j) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.contentTracker.getValue();
        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        ConstraintSetForInlineDsl cache = this.measureCache;
        int i = this.measureFlags;
        // The returned long packs width and height into one value, which intSizeWidth and
        // intSizeHeight unpack for the layout call below.
        long iWidth = ComposeJava.performMeasure(this.measurer, j, layoutDirection, cache, list, i);
        this.remeasureToggle.getValue();
        // The placement block captures this Measurer and this exact child list, so it places
        // against the results that performMeasure just stored.
        return ComposeJava.layout(measureScope, ComposeJava.intSizeWidth(iWidth), ComposeJava.intSizeHeight(iWidth), null, new LayoutPlacementBlock(this.measurer, list), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return JavaMeasurePolicy.super.minIntrinsicHeight(scope, measurables, width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return JavaMeasurePolicy.super.minIntrinsicWidth(scope, measurables, height);
    }
}
