package unnamed;

/** The hot room list answer (read by Gson); HotRoomDelegate shows each room's cover, title and id. */
public final class HotRoomList {

    public static final class Room {
        private String cover;
        private String title;
        private int roomId;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public int getRoomId() {
            return roomId;
        }
    }
}
