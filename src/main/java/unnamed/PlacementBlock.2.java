package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Placement step handed back from a measure pass. It keeps that pass's measurer and measurables
 * list, so it must place the same children that were just measured.
 */
public final class PlacementBlock extends Lambda implements Function1 {
    public final ConstraintMeasurer measurer;
    public final List measurables;

    public PlacementBlock(ConstraintMeasurer measurer, List measurables) {
        super(1);
        this.measurer = measurer;
        this.measurables = measurables;
    }

    @Override
    public Object invoke(Object v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((PlaceableLayout.PlacementBuilder) v);
        return Unit.INSTANCE;
    }

    public final void invoke(PlaceableLayout.PlacementBuilder layout) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Placement reuses the positions the measurer worked out during measure rather than
        // measuring again.
        this.measurer.applyTo(layout, this.measurables);
    }
}
