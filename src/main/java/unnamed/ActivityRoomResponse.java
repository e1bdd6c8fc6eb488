package unnamed;

import java.util.List;

/** The room activities as the server answers them (read by Gson). */
public class ActivityRoomResponse {

    /**
     * One activity: its room, type (13 is a birthday party) and state, what it shows (name,
     * dates, description, cover, game mode, colours), its member count and first members, and
     * whether the user has registered for it.
     */
    public static class Item {
        private int activityId;
        private int roomId;
        private int type;
        private int state;
        private String name;
        private String description;
        private String startDate;
        private String endDate;
        private String coverUrl;
        private String gameModeName;
        private String gameModeIconUrl;
        private String startColor;
        private String endColor;
        private int userCount;
        private int onlineCount;
        private boolean registered;
        private List<Participant> members;

        public int getActivityId() {
            return activityId;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getGameModeName() {
            return gameModeName;
        }

        public String getGameModeIconUrl() {
            return gameModeIconUrl;
        }

        public String getStartColor() {
            return startColor;
        }

        public String getEndColor() {
            return endColor;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public boolean isRegistered() {
            return registered;
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        public List<Participant> getMembers() {
            return members;
        }

        public void setMembers(List<Participant> members) {
            this.members = members;
        }

        /** A member shown on the activity card. */
        public static class Participant {
            private String avatarUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }
    }
}
