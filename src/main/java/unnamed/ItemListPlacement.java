/*
 * Placement lambda for a custom layout. Run in a Placeable.PlacementScope, it passes that scope
 * and the stored item list to ItemPlacer.placeItems. The generic invoke casts its argument,
 * forwards to the typed overload, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemListPlacement extends Lambda implements Function1 {
    public final ItemPlacer placer;
    public final List items;

    public ItemListPlacement(ItemPlacer placer, List items) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.placer = placer;
        this.items = items;
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((Placeable.PlacementScope) scope);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        placer.placeItems(scope, items);
    }
}
