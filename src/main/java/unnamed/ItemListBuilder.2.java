package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Placement lambda that hands the captured items to placer. The untyped invoke casts the scope and
 * calls the typed overload.
 */
public final class ItemListBuilder extends Lambda implements Function1 {
    public final ItemPlacer placer;
    public final List items;

    public ItemListBuilder(ItemPlacer placer, List items) {
        super(1);
        this.placer = placer;
        this.items = items;
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((LayoutPlaceable.PlacementScope) scope);
        return Unit.INSTANCE;
    }

    public final void invoke(LayoutPlaceable.PlacementScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        placer.placeItems(scope, items);
    }
}
