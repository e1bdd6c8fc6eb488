/*
 * Click action for the ban-time view in renderBanItem. It reports the uid of the entry's operator,
 * not its user, to callback. The operator is read when the click happens, not when the action is
 * built.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExtraClickAction implements Function0 {
    public final Function1 callback;
    public final BanListEntry item;

    public ExtraClickAction(Function1 callback, BanListEntry item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        notifyExtraClicked();
        return Unit.INSTANCE;
    }

    public final void notifyExtraClicked() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BanUserInfo info = item.getOperator();
        Integer uidValue;
        int orZero;
        // A missing operator or a missing uid sends 0; the int is boxed when it is passed to
        // invoke.
        if (info != null && (uidValue = info.getUid()) != null) {
            orZero = uidValue;
        } else {
            orZero = 0;
        }

        callback.invoke(orZero);
    }
}
