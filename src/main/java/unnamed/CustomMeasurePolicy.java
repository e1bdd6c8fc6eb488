package unnamed;

import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

/**
 * Measure policy that delegates sizing and placement to one Measurer, so measure and
 * layout share its results.
 */
public final class CustomMeasurePolicy implements MeasurePolicy {
    public final MutableState measureState;
    public final Measurer measurer;
    public final ConstraintSetForInlineDsl measureCache;
    public final int optimizationLevel;
    public final MutableState layoutState;

    public CustomMeasurePolicy(MutableState measureState, Measurer measurer, ConstraintSetForInlineDsl measureCache, int optimizationLevel, MutableState layoutState) {
        this.measureState = measureState;
        this.measurer = measurer;
        this.measureCache = measureCache;
        this.optimizationLevel = optimizationLevel;
        this.layoutState = layoutState;
    }

    @Override
    public final int maxIntrinsicHeight(LayoutAwareScope layoutAwareScope, List list, int i) {
        // Every intrinsic query goes through IntrinsicMeasures with this policy, so intrinsic
        // sizes follow the same rules as a full measure.
        return IntrinsicMeasures.maxIntrinsicHeight(this, layoutAwareScope, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutAwareScope layoutAwareScope, List list, int i) {
        return IntrinsicMeasures.maxIntrinsicWidth(this, layoutAwareScope, list, i);
    }

    @Override
    public final Chunk measure_3p2s80s(MeasureScope measureScope, List<? extends ChunkHolder> measurables, long constraints) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reading the states registers them so that a change triggers a new measure pass.
        this.measureState.getValue();
        // The result packs width and height into one long; IntSize unpacks them below.
        long size = this.measurer.performMeasure(constraints, measureScope.getLayoutDirection(), this.measureCache, measurables, this.optimizationLevel);
        // Read after measuring, so a change to layoutState also triggers a new measure pass.
        this.layoutState.getValue();
        // Placement is deferred to PlacementBlock, which runs later with the measurables from this
        // same call.
        return MeasureLayoutFactory.layout$default(measureScope, IntSize.getWidth(size), IntSize.getHeight(size), null, new PlacementBlock(this.measurer, measurables), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(LayoutAwareScope layoutAwareScope, List list, int i) {
        return IntrinsicMeasures.minIntrinsicHeight(this, layoutAwareScope, list, i);
    }

    @Override
    public final int minIntrinsicWidth(LayoutAwareScope layoutAwareScope, List list, int i) {
        return IntrinsicMeasures.minIntrinsicWidth(this, layoutAwareScope, list, i);
    }
}
