package unnamed;

import java.util.List;

/** One page of the activity room list as the server answers it. */
public class RoomListResult {
    public List<ActivityRoomResponse.Item> rooms;

    public List<ActivityRoomResponse.Item> getRooms() {
        return rooms;
    }
}
