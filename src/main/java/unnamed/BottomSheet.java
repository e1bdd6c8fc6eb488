package unnamed;

/**
 * The sheet a seat action of a room user opens (the room's onSeatAction: user, action code, seat index).
 */
public class BottomSheet extends BaseDialogFragment {

    public static final Factory FACTORY = new Factory();

    public RoomUserInfo user;
    public int action;
    public int seatIndex;

    public static final class Factory {
        public BottomSheet create(RoomUserInfo user, int action, int seatIndex) {
            BottomSheet sheet = new BottomSheet();
            sheet.user = user;
            sheet.action = action;
            sheet.seatIndex = seatIndex;
            return sheet;
        }
    }
}
