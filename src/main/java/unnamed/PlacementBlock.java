/*
 * Placement step handed to layout by BoxMeasurePolicy. When the layout is placed, it asks the
 * Measurer to place the given measurables inside the placement scope, using the results of the
 * measure pass that ran before it.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Placeable;

public final class PlacementBlock extends Lambda implements Function1 {
    public final Measurer $measurer;
    public final List $measurables;

    public PlacementBlock(Measurer constraintMeasurer, List list) {
        super(1);
        this.$measurer = constraintMeasurer;
        this.$measurables = list;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Generic Function1 entry: casts to the placement scope, forwards to the typed overload,
        // and returns Unit.
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementBuilder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.$measurer.performLayout(placementBuilder, this.$measurables);
    }

}
