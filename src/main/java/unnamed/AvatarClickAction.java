/*
 * Click action that, when the composed click modifier runs it, reads the uid of the entry's user
 * and passes it to callback. In renderBanItem it is attached to the nickname line, so tapping the
 * name reports the banned user's uid.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AvatarClickAction implements Function0 {
    public final Function1 callback;
    public final BanListEntry item;

    public AvatarClickAction(Function1 callback, BanListEntry item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        notifyAvatarClicked();
        return Unit.INSTANCE;
    }

    public final void notifyAvatarClicked() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BanUserInfo info = item.getUser();
        Integer uidValue;
        int orZero;
        // A null user and a null uid both fall back to 0, so callback receives a non-null Integer
        // in every case.
        if (info != null && (uidValue = info.getUid()) != null) {
            orZero = uidValue;
        } else {
            orZero = 0;
        }

        Integer uid = orZero;
        callback.invoke(uid);
    }
}
