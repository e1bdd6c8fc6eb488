package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Placement step run after measure. It hands the measurer the same measurables list it just
 * measured, so positions match the measured children.
 */
public final class PlacementBlock extends Lambda implements Function1 {
    public final ConstraintMeasurer $measurer;
    public final List $measurables;

    public PlacementBlock(ConstraintMeasurer constraintMeasurer, List list) {
        super(1);
        this.$measurer = constraintMeasurer;
        this.$measurables = list;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Placeable.PlacementBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementBuilder placementBuilder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.$measurer.place(placementBuilder, this.$measurables);
    }

}
