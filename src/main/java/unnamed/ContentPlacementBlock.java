/*
 * Wraps a Measurer and the measurables of one measure pass into a one-argument function. When
 * Compose runs the placement phase, this function asks that Measurer to place those same children
 * in the given placement scope.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Placeable;

public final class ContentPlacementBlock extends Lambda implements Function1 {
    public final Measurer measurer;
    public final List measurables;

    public ContentPlacementBlock(Measurer constraintManager, List measurables) {
        super(1);
        this.measurer = constraintManager;
        this.measurables = measurables;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The generic entry casts its argument, so callers must pass a Placeable.PlacementScope;
        // it returns Unit as a Kotlin function value must.
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    /**
     * Placement reuses the Measurer and list captured at measure time, so the children are placed
     * by the same Measurer that measured them.
     */
    public final void invoke(Placeable.PlacementScope placementScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.measurer.performLayout(placementScope, this.measurables);
    }
}
