/*
 * Records one row's position as the panel's selection when that row is tapped. ItemsIndexedContent
 * remembers one per row and rebuilds it when the row's index changes.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectIndexAction implements Function0 {
    public final int index;
    public final MutableIntState selectIndex;

    public SelectIndexAction(int index, MutableIntState selectIndex) {
        this.index = index;
        this.selectIndex = selectIndex;
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        selectItem();
        return Unit.INSTANCE;
    }

    public final void selectItem() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Rows that read this state during composition recompose; the confirm action sees the new
        // value only on its next tap.
        KickOutRoomListKt.setSelectedIndex(this.selectIndex, this.index);
    }
}
