package unnamed;

import java.util.List;

/**
 * One row of the party room list (RoomListAdapter2): a hot room, a birthday party, a game entry, a
 * banner list or the activity room banner.
 */
public class SqlitePendingOverflowCapacityCursorHelperSessionRecyclerGuardsSafeRecycler {
    public int level;
    public String levelIcon;
    /** Bit 0 marks a room with the coin turntable. */
    public int flags;
    /** Background colour of the row ("#rrggbb"); empty keeps the layout's own. */
    public String style;
    public boolean activityBanner;
    public boolean game;
    public boolean bannerList;
    public boolean isNew;
    public BirthdayInfo birthdayInfo;
    public String iconUrl;
    public int userCount;
    public String country;
    public String displayName;
    public String roomName;
    public List<ActivityRoom> activityRooms;
    public String coverUrl;
    public String ownerAvatarUrl;
    public String coverEffectUrl;
    public int luckyBag;
    public String ownerNick;
    public String borderEffectUrl;
    public String medalUrl;
    public HistoryRecord2 metaInfo;
    public List<ActionPayload> banners;

    public boolean isActivityBanner() {
        return activityBanner;
    }

    public boolean isGame() {
        return game;
    }

    public boolean isBannerList() {
        return bannerList;
    }

    public boolean isNew() {
        return isNew;
    }

    public BirthdayInfo getBirthdayInfo() {
        return birthdayInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getUserCount() {
        return userCount;
    }

    public String getCountry() {
        return country;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<ActivityRoom> getActivityRooms() {
        return activityRooms;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public String getCoverEffectUrl() {
        return coverEffectUrl;
    }

    public int getLuckyBag() {
        return luckyBag;
    }

    public String getOwnerNick() {
        return ownerNick;
    }

    public String getBorderEffectUrl() {
        return borderEffectUrl;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public HistoryRecord2 getMetaInfo() {
        return metaInfo;
    }

    public List<ActionPayload> getBanners() {
        return banners;
    }

    /** A room of the activity banner; the same record as an activity room list entry. */
    public static class ActivityRoom extends ActivityRoomResponse.Item {
    }

    public static class BirthdayInfo {
        public String imageUrl;
        public String avatarUrl;
        public String nickname;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /** The game of a game row. */
    public static class HistoryRecord2 {
        public int level;
        public String title;
        public int playerCount;

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public int getPlayerCount() {
            return playerCount;
        }
    }
}
