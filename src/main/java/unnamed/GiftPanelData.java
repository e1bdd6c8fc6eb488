package unnamed;

import java.util.List;

/**
 * The gifts the room's gift popup offers (RoomController's gift panel data): SeatDialogController
 * hands its items to the popup it opens for a seat.
 */
public class GiftPanelData {
    public List<RoomMemberInfo> items;

    public List<RoomMemberInfo> getItems() {
        return items;
    }
}
