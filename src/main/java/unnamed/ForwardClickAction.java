/*
 * Wraps a required callback as a click action. kickOutRoomItem builds one around its onSelected
 * each time the row's clickable modifier composes.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardClickAction implements Function0 {
    public final Function0 onClick;

    public ForwardClickAction(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        performClick();
        return Unit.INSTANCE;
    }

    public final void performClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // There is no null check here; kickOutRoomItem rejects a null onSelected before this is
        // built.
        this.onClick.invoke();
    }
}
