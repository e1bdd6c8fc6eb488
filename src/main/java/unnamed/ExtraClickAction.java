package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Click handler that passes the operator's uid, not the banned user's, to callback. A missing
 * operator or uid is sent as 0.
 */
public final class ExtraClickAction implements ug1 {
    public final wg1 callback;
    public final BanListEntry item;

    public ExtraClickAction(wg1 callback, BanListEntry item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        notifyExtraClicked();
        return el5.a;
    }

    public final void notifyExtraClicked() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BanUserInfo info = item.getOperator();
        Integer uidValue;
        int orZero;
        if (info != null && (uidValue = info.getUid()) != null) {
            orZero = uidValue;
        } else {
            orZero = 0;
        }

        Integer uid = orZero;
        callback.invoke(uid);
    }
}
