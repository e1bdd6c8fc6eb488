package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Placement lambda that passes the placement scope and the measurables captured at construction to
 * the measurer.
 */
public final class SortSelectionCallback extends Lambda implements Function1 {
    public final ConstraintMeasurer $measurer;
    public final List $measurables;

    public SortSelectionCallback(ConstraintMeasurer constraintMeasurer, List list) {
        super(1);
        this.$measurer = constraintMeasurer;
        this.$measurables = list;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.$measurer.place(placementScope, this.$measurables);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Casts the argument to PlacementScope. Another type throws ClassCastException, and the
        // result is always Unit.
        this.invoke((Placeable.PlacementScope)object);
        return Unit.INSTANCE;
    }
}
