package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The rooms of a family as FamilyPageFragment loads them (ApiResponse2 data): each room with its
 * cover, name, topic, user count, country flag code, path and the members shown under it.
 */
public final class FamilyRoomList implements Serializable {
    private List<Room> list;

    public List<Room> getList() {
        return list;
    }

    public static final class Room implements Serializable {
        private String coverUrl;
        private String name;
        private String topic;
        private int userCount;
        private String countryCode;
        private String path;
        /** Bound by RoomListAdapter4, which reads each member as a RecordData2.RecordItem. */
        private List<RecordData2.RecordItem> members;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getName() {
            return name;
        }

        public String getTopic() {
            return topic;
        }

        public int getUserCount() {
            return userCount;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPath() {
            return path;
        }

        public List<RecordData2.RecordItem> getMembers() {
            return members;
        }
    }
}
