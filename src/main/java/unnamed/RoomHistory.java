package unnamed;

import java.util.ArrayList;

/**
 * The rooms this user entered, most recent first, one entry per room id, at most MAX_ROOMS.
 */
public final class RoomHistory {
    public static final int MAX_ROOMS = 20;
    private static final RoomHistory INSTANCE = new RoomHistory();

    public final ArrayList<RoomInfo2> rooms = new ArrayList<>();

    private RoomHistory() {
    }

    public static RoomHistory getInstance() {
        return INSTANCE;
    }

    public synchronized void record(RoomInfo2 room) {
        if (room == null || room.getRoomId() <= 0) {
            return;
        }
        for (int i = rooms.size() - 1; i >= 0; i--) {
            if (rooms.get(i).getRoomId() == room.getRoomId()) {
                rooms.remove(i);
            }
        }
        rooms.add(0, room);
        while (rooms.size() > MAX_ROOMS) {
            rooms.remove(rooms.size() - 1);
        }
    }
}
