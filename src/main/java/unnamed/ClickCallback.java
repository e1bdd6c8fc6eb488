package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Forwards a click to onClick. A null onClick, as with a defaulted close action, turns the click
 * into a no-op.
 */
public final class ClickCallback implements ug1 {
    public final ug1 onClick;

    public ClickCallback(ug1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        performClick();
        return el5.a;
    }

    public final void performClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ug1 action = this.onClick;
        if (action != null) {
            action.invoke();
        }
    }
}
