/*
 * Click action for the unban pill, which renderBanItem shows only when canUnseal is TRUE. It sends
 * the user's uid and nickname to callback.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UnsealClickAction implements Function0 {
    public final Function2 callback;
    public final BanListEntry item;

    public UnsealClickAction(Function2 callback, BanListEntry item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        notifyUnseal();
        return Unit.INSTANCE;
    }

    public final void notifyUnseal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BanListEntry ban = item;
        BanUserInfo info = ban.getUser();
        Integer uidValue;
        int orZero;
        // A missing user or uid gives 0.
        if (info != null && (uidValue = info.getUid()) != null) {
            orZero = uidValue;
        } else {
            orZero = 0;
        }

        Integer uid = orZero;
        BanUserInfo nickInfo = ban.getUser();
        String nick;
        // A missing user or nickname gives an empty string rather than null.
        if (nickInfo == null || (nick = nickInfo.getNickname()) == null) {
            nick = "";
        }

        // The list index is not known here. The Function2 remembered in BanListContentRenderer
        // adds it and forwards (uid, nick, index) to onUnseal.
        callback.invoke(uid, nick);
    }
}
