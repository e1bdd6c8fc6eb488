package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent-visit section of a room list (GroupRoomListAdapter's view type 1001): its title and the rooms of its
 * grid.
 */
public class VisitGroup {
    public String title;
    public final List<RoomInfo2> rooms = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<RoomInfo2> getRooms() {
        return rooms;
    }
}
