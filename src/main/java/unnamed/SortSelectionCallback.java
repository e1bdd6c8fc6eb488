/*
 * Placement callback for a constraint-layout pass. Invoked with a placement scope, it lets the
 * captured measurer perform layout on the measurables captured beside it. Both are set once in the
 * constructor, and the generic invoke only casts its argument and calls the typed overload.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Placeable;

public final class SortSelectionCallback extends Lambda implements Function1 {
    public final Measurer $measurer;
    public final List $measurables;

    public SortSelectionCallback(Measurer constraintMeasurer, List list) {
        super(1);
        this.$measurer = constraintMeasurer;
        this.$measurables = list;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The measurer decides every position; this callback only passes the scope and list along.
        this.$measurer.performLayout(placementScope, this.$measurables);
    }

    @Override
    public Object invoke(Object object) {
        // Casts to PlacementScope, so other types throw ClassCastException, and returns Unit.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.invoke((Placeable.PlacementScope)object);
        return Unit.INSTANCE;
    }
}
