/*
 * Adapts an optional no-argument callback to Function0: each invoke runs the callback, if there is
 * one, and returns Unit.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickCallback implements Function0 {
    public final Function0 onClick;

    public ClickCallback(Function0 onClick) {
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
        Function0 action = this.onClick;
        // A null onClick makes every call a no-op instead of throwing.
        if (action != null) {
            action.invoke();
        }
    }
}
