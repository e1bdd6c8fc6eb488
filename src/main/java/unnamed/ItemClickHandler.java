/*
 * A click callback for a medal item that asks the room controller to join the room identified by
 * the item's rid.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemClickHandler implements Function0 {
    public final MedalInfoData item;

    public ItemClickHandler(MedalInfoData medalInfoData) {
        this.item = medalInfoData;
    }

    public final void onClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        MedalInfoData medalInfoData = this.item;
        // A null item makes the click a no-op.
        if (medalInfoData != null) {
            int rid = medalInfoData.getRid();
            RoomInfo2 roomInfo = new RoomInfo2();
            // The room path is the rid as a decimal string, so rid 1024 gives path "1024". The
            // password is produced by StringDecoder each time the item is clicked.
            roomInfo.setPath(String.valueOf(rid));
            RoomController.getInstance().joinRoomByPassword(roomInfo, StringDecoder.decode("JADBOORjMbZZBef1JqgpHcSRSA==="));
        }
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onClick();
        return Unit.INSTANCE;
    }
}
