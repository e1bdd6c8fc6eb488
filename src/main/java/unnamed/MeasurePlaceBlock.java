/*
 * Runs the placement step of recordItem's constraint layout. The layout's measure policy creates
 * one of these per measure pass with the Measurer and the measurables it just solved. Compose
 * later invokes it with a placement scope, and the Measurer places those same measurables at the
 * positions from that solution.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.Measurer;

public final class MeasurePlaceBlock extends Lambda implements Function1 {
    /**
     * The same Measurer whose performMeasure produced the solution; placement reads that solution.
     */
    public final Measurer $measurer;
    /**
     * The measurables from the same measure call. They must match what was measured, or positions
     * would be applied to the wrong children.
     */
    public final List $measurables;

    public MeasurePlaceBlock(Measurer constraintMeasurer, List list) {
        super(1);
        this.$measurer = constraintMeasurer;
        this.$measurables = list;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        measurePlaceBlock((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    /**
     * Must run after the paired measure. The Measurer places each measurable using the solution
     * computed there.
     */
    public final void measurePlaceBlock(Placeable.PlacementScope placement) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.$measurer.performLayout(placement, this.$measurables);
    }
}
