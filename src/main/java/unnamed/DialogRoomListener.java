package unnamed;

/** A RoomApi.RoomListener for a dialog that shows the room notice (RoomApi.fetchNotice applies the notice to it). */
public class DialogRoomListener implements RoomApi.RoomListener {
    public final GameDialogFragment dialog;

    public DialogRoomListener(GameDialogFragment dialog) {
        this.dialog = dialog;
    }
}
