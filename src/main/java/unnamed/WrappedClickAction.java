/*
 * Adapts a Function0 so that running it calls the wrapped action, discards any result and returns
 * Unit. ComposedClickModifier wraps onClick in one before passing it to the clickable helper.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedClickAction implements Function0 {
    public final Function0 action;

    public WrappedClickAction(Function0 action) {
        this.action = action;
    }

    public final void perform() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null action is not checked at construction, so it throws here, on the first click.
        this.action.invoke();
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        perform();
        return Unit.INSTANCE;
    }
}
