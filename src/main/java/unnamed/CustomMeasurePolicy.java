/*
 * Measures children for a constraint layout in a single pass. measure reads measureState, has
 * ComposeJava.performMeasure size everything through the shared Measurer with the cached
 * constraint set and optimization level, reads layoutState, and reports the resulting size to
 * layout. A PlacementBlock built from the same Measurer and children then places them, so
 * performMeasure has to run before placement for the positions to match this pass. The intrinsic
 * queries add no logic of their own.
 */
package unnamed;

import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

/**
 * Measure policy that delegates sizing and placement to one Measurer, so measure and
 * layout share its results.
 */
public final class CustomMeasurePolicy implements JavaMeasurePolicy {
    /**
     * Its value is discarded; it is read at the start of measure only for the read itself.
     */
    public final MutableState measureState;
    public final Measurer measurer;
    /**
     * Handed to performMeasure on every pass; ToggleExpandAction marks a set of this type dirty
     * when it flips its state.
     */
    public final ConstraintSetForInlineDsl measureCache;
    /**
     * Passed through unchanged to performMeasure.
     */
    public final int optimizationLevel;
    public final MutableState layoutState;

    /**
     * All five values are stored as given; none is checked for null here.
     */
    public CustomMeasurePolicy(MutableState measureState, Measurer measurer, ConstraintSetForInlineDsl measureCache, int optimizationLevel, MutableState layoutState) {
        this.measureState = measureState;
        this.measurer = measurer;
        this.measureCache = measureCache;
        this.optimizationLevel = optimizationLevel;
        this.layoutState = layoutState;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, List measurables, int width) {
        // Every intrinsic query goes through the MeasurePolicy defaults with this policy, so intrinsic
        // sizes follow the same rules as a full measure.
        return JavaMeasurePolicy.super.maxIntrinsicHeight(layoutAwareScope, measurables, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, List measurables, int height) {
        return JavaMeasurePolicy.super.maxIntrinsicWidth(layoutAwareScope, measurables, height);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraints) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reading the states registers them so that a change triggers a new measure pass.
        this.measureState.getValue();
        // performMeasure returns width and height packed into one long, which intSizeWidth and
        // intSizeHeight unpack below.
        long size = ComposeJava.performMeasure(this.measurer, constraints, measureScope.getLayoutDirection(), this.measureCache, measurables, this.optimizationLevel);
        // Read after measuring, so it is registered in the same pass as measureState.
        this.layoutState.getValue();
        // PlacementBlock gets the same Measurer and children, so it positions them from the
        // results just computed; the trailing arguments are passed to ComposeJava.layout as given.
        return ComposeJava.layout(measureScope, ComposeJava.intSizeWidth(size), ComposeJava.intSizeHeight(size), null, new PlacementBlock(this.measurer, measurables), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, List measurables, int width) {
        return JavaMeasurePolicy.super.minIntrinsicHeight(layoutAwareScope, measurables, width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, List measurables, int height) {
        return JavaMeasurePolicy.super.minIntrinsicWidth(layoutAwareScope, measurables, height);
    }
}
