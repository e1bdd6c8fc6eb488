/*
 * Acts as the placement block that the header's measure policy in kickOutRoomDialog hands to
 * layout. When children are placed, it forwards the PlacementScope to Measurer.performLayout with
 * the measurables captured at construction. A new instance is made in each measure pass, so the
 * measurer and that pass's list stay paired.
 */
package unnamed;

import java.util.List;

import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.Measurer;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConstraintSetApplier extends Lambda implements Function1 {
    public final Measurer $constraintMeasurer;
    public final List $measurables;

    public ConstraintSetApplier(Measurer constraintMeasurer, List list) {
        super(1);
        this.$constraintMeasurer = constraintMeasurer;
        this.$measurables = list;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Placement comes after the performMeasure call made with the same measurer and
        // measurables in that pass.
        this.$constraintMeasurer.performLayout(placementScope, this.$measurables);
    }
}
