package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Click handler for a row. Unlike ClickCallback it has no null check, so onClick must not be null.
 */
public final class ForwardClickAction implements ug1 {
    public final ug1 onClick;

    public ForwardClickAction(ug1 onClick) {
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
        this.onClick.invoke();
    }
}
