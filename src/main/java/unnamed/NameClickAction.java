package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Click handler that passes the banned user's uid to callback. A missing user or uid is sent as 0,
 * which callback cannot tell apart from a real uid of 0.
 */
public final class NameClickAction implements ug1 {
    public final wg1 callback;
    public final BanListEntry item;

    public NameClickAction(wg1 callback, BanListEntry item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        notifyUserClicked();
        return el5.a;
    }

    public final void notifyUserClicked() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BanUserInfo info = item.getUser();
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
