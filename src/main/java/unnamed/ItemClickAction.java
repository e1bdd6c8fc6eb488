/*
 * Binds a click callback to one item, so that clickable's no-argument action can report which item
 * was tapped. recordItem builds one per cell, and each invocation calls onClick with that cell's
 * item.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * The item is captured when the modifier is composed, so a tap reports the item of the composition
 * that built this action.
 */
public final class ItemClickAction implements Function0 {
    public final Function1 onClick;
    public final CelebrityCustomItem item;

    public ItemClickAction(Function1 function1, CelebrityCustomItem celebrityCustomItem) {
        this.onClick = function1;
        this.item = celebrityCustomItem;
    }

    /**
     * Passes the stored item to the stored callback, with no null check on either.
     */
    public final void performClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.onClick.invoke(this.item);
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        performClick();
        return Unit.INSTANCE;
    }
}
