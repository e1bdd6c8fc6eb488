/*
 * Placement callback for a constraint-layout pass. Given a placement scope, it has the captured
 * measurer lay out the captured measurables. The measurer and list are fixed at construction; the
 * generic invoke only casts its argument and delegates.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Placeable;

public final class FilterSelectionCallback extends Lambda implements Function1 {
    public final Measurer $measurer;
    public final List $measurables;

    public FilterSelectionCallback(Measurer constraintMeasurer, List list) {
        super(1);
        this.$measurer = constraintMeasurer;
        this.$measurables = list;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Positions come from the measurer; the list is not changed here.
        this.$measurer.performLayout(placementScope, this.$measurables);
    }

    @Override
    public Object invoke(Object object) {
        // Casts to PlacementScope, so any other type throws ClassCastException, and returns Unit.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.invoke((Placeable.PlacementScope)object);
        return Unit.INSTANCE;
    }
}
