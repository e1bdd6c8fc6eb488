/*
 * The placement step of a constraint layout. When invoked with a placement scope, it hands that
 * scope and the child list captured at measure time to the Measurer, which places the children.
 * ConstraintMeasurePolicy creates one in each measure pass, so it always pairs with the
 * performMeasure call that preceded it on the same Measurer.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Placeable;

public final class LayoutPlacementBlock extends Lambda implements Function1 {
    public final Measurer measurer;
    public final List measurables;

    public LayoutPlacementBlock(Measurer constraintMeasurer, List list) {
        super(1);
        this.measurer = constraintMeasurer;
        this.measurables = list;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Untyped Function1 entry point: it casts the argument to a placement scope, delegates,
        // and returns Unit.
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.measurer.performLayout(placementScope, this.measurables);
    }
}
