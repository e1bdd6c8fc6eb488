package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Handler for the OK button. It reads the selection when clicked and passes the chosen entry's id
 * to onSelected. If onSelected is null, nothing happens.
 */
public final class ItemClickAction implements ug1 {
    public final wg1 onSelected;
    public final List list;
    public final j43 selectIndex;

    public ItemClickAction(wg1 onSelected, List list, j43 selectIndex) {
        this.onSelected = onSelected;
        this.list = list;
        this.selectIndex = selectIndex;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        performClick();
        return el5.a;
    }

    public final void performClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        wg1 action;
        // Nothing is reported until a row has been selected
        if (KickOutRoomListKt.getSelectedIndex(this.selectIndex) < 0 || (action = this.onSelected) == null) {
            return;
        }
        // The index must lie inside list, which is the list captured when the button was composed.
        action.invoke(((lk3) this.list.get(KickOutRoomListKt.getSelectedIndex(this.selectIndex))).c());
    }
}
