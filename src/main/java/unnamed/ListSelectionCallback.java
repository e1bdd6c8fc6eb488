/*
 * Placement callback for a constraint-layout pass. When Compose hands it a placement scope, the
 * captured measurer performs layout on the list of measurables captured with it. Both are fixed at
 * construction, and the generic invoke only casts and delegates.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Placeable;

public final class ListSelectionCallback extends Lambda implements Function1 {
    public final Measurer $measurer;
    public final List $measurables;

    public ListSelectionCallback(Measurer constraintMeasurer, List list) {
        super(1);
        this.$measurer = constraintMeasurer;
        this.$measurables = list;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Placement positions come from the measurer; this list is passed through unchanged.
        this.$measurer.performLayout(placementScope, this.$measurables);
    }

    @Override
    public Object invoke(Object object) {
        // Casts to PlacementScope (ClassCastException otherwise) and returns Unit.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.invoke((Placeable.PlacementScope)object);
        return Unit.INSTANCE;
    }
}
