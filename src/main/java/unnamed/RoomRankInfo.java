package unnamed;

import java.util.List;

/**
 * One room of the room ranking: rank, room id and name, owner name and picture, the amount,
 * level, hall and noble levels, national flag and tags. user is set when the room shows its
 * owner's profile instead.
 */
public class RoomRankInfo {
    public int rank;
    public int roomId;
    public String roomName;
    public String userName;
    public String picUrl;
    public long amount;
    public RankLevelInfo level;
    public int hallLevel;
    public int nobleLevel;
    public String nationalFlag;
    public List<String> tags;
    public User user;

    /** The room's level badge. */
    public static class RankLevelInfo {
        public String iconUrl;
    }

    /** The profile shown for the room. */
    public static class User {
        private String avatarUrl;
        private String nickname;
        private String subtitle;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
