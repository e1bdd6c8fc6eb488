/*
 * Sizes children with a constraint Measurer. measure passes the incoming constraints, layout
 * direction, measureCache and measureFlags to performMeasure. It splits the packed result into
 * width and height and returns a layout that places children through a ListPlacementBlock over the
 * same Measurer and list. The Measurer that measured is therefore the one that places. Intrinsic
 * queries bypass the Measurer and use the interface defaults.
 */
package unnamed;

import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasureResult;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

/**
 * Measures the children through the Measurer and hands placement to a
 * ListPlacementBlock.
 */
public final class ListSizeMeasurePolicy implements JavaMeasurePolicy {
    public final Measurer measurer;
    public final MutableState measureState;
    public final ConstraintSetForInlineDsl measureCache;
    public final int measureFlags;
    public final MutableState layoutState;

    public ListSizeMeasurePolicy(MutableState state, Measurer measurer, ConstraintSetForInlineDsl measureCache, int i, MutableState state2) {
        this.measureState = state;
        this.measurer = measurer;
        this.measureCache = measureCache;
        this.measureFlags = i;
        this.layoutState = state2;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List<? extends Measurable> list, long constraints) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The value is discarded; the read exists so that a write to measureState invalidates this
        // measure pass.
        measureState.getValue();
        // Width and height come back packed into one long, and the helpers on the next lines
        // unpack them.
        final long jMeasureConstraints = ComposeJava.performMeasure(measurer, constraints, scope.getLayoutDirection(), measureCache, list, measureFlags);
        // A read made only for invalidation: changes to layoutState also force remeasurement.
        layoutState.getValue();
        // A fresh ListPlacementBlock is built for each pass, bound to this pass's list.
        return ComposeJava.layout(scope, ComposeJava.intSizeWidth(jMeasureConstraints), ComposeJava.intSizeHeight(jMeasureConstraints), null, new ListPlacementBlock(measurer, list), 4, null);
    }

    /**
     * The intrinsic overrides all delegate to JavaMeasurePolicy and never run the Measurer.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        return JavaMeasurePolicy.super.maxIntrinsicHeight(scope, measurables, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        return JavaMeasurePolicy.super.maxIntrinsicWidth(scope, measurables, height);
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
