/*
 * Handles taps on the confirm button in kickOutRoomDialog: it reads the current selection and
 * passes the first element of the selected Pair to onSelected. A new instance is built each time
 * the button's modifier composes, but the selection is read at tap time, not at construction.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class KickOutConfirmAction implements Function0 {
    public final Function1 onSelected;
    public final List list;
    public final MutableIntState selectIndex;

    public KickOutConfirmAction(Function1 onSelected, List list, MutableIntState selectIndex) {
        this.onSelected = onSelected;
        this.list = list;
        this.selectIndex = selectIndex;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        performClick();
        return Unit.INSTANCE;
    }

    public final void performClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Function1 action;
        // Nothing is reported until a row has been selected
        if (KickOutRoomListKt.getSelectedIndex(this.selectIndex) < 0 || (action = this.onSelected) == null) {
            return;
        }
        // Example: with list [(7, a), (9, b)] and selection 1, the Pair (9, b) is picked and
        // onSelected receives 9.
        action.invoke(((Pair) this.list.get(KickOutRoomListKt.getSelectedIndex(this.selectIndex))).getFirst());
    }
}
