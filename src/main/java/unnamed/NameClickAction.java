/*
 * Click action on the circular avatar in renderBanItem. At click time it reads the uid of the
 * entry's user and passes it to callback, which is the list's onClickUser.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NameClickAction implements Function0 {
    public final Function1 callback;
    public final BanListEntry item;

    public NameClickAction(Function1 callback, BanListEntry item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        notifyUserClicked();
        return Unit.INSTANCE;
    }

    public final void notifyUserClicked() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BanUserInfo info = item.getUser();
        Integer uidValue;
        int orZero;
        // A null user or null uid becomes 0, so a row without user data still calls callback, with
        // uid 0.
        if (info != null && (uidValue = info.getUid()) != null) {
            orZero = uidValue;
        } else {
            orZero = 0;
        }

        Integer uid = orZero;
        callback.invoke(uid);
    }
}
