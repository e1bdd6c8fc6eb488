package unnamed;

import java.io.Serializable;

/**
 * A user as the voice room shows them: on a seat, in the audience or as the sender and target of
 * a room message. Role 500 is the house owner and 200 a room admin. Some callers name this class
 * GiftAnimationView and its profile Config / PopoverItemConfig (seat, status, popover config):
 * they are pointed here, and the other getters below are those callers' names for the same data.
 */
public class RoomUserInfo implements Serializable {
    public static final int ROLE_OWNER = 500;
    public static final int ROLE_ADMIN = 200;

    public int uid;
    public int role;
    public int seatIndex = -1;
    public int level;
    public int giftId;
    public boolean fromGroup;
    public String tag;
    public String name;
    public String alias;
    public String nickname;
    public String avatar;
    public String title;
    public String badge;
    public Profile profile;
    public EntryInfo entryInfo;
    public MicInfo micInfo;
    public Wealth wealth;

    public RoomUserInfo() {
    }

    public static boolean isMemberRole(int role) {
        return role > 0;
    }

    public static boolean showsBossSeat(int seatIndex) {
        return seatIndex == 0;
    }

    public int uid() {
        return uid;
    }

    public int getUserId() {
        return uid;
    }

    public void setUserId(int userId) {
        this.uid = userId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /** The role under the name the group attributes set it by. */
    public void setKind(int kind) {
        this.role = kind;
    }

    public String getKey() {
        return tag;
    }

    public void setKey(String key) {
        this.tag = key;
    }

    public int getId() {
        return uid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isHouseOwner() {
        return role == ROLE_OWNER;
    }

    public boolean isHost() {
        return role == ROLE_OWNER;
    }

    /** The owner or a room admin (KroomSeatPanel tells anyone else that only the owner or an admin invites). */
    public boolean isAdmin() {
        return role == ROLE_ADMIN || isHouseOwner();
    }

    public boolean isManager() {
        return isHouseOwner() || isAdmin();
    }

    public boolean isStaff() {
        return isManager();
    }

    public boolean hasEventAccess() {
        return isManager();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNickname() {
        return nickname != null ? nickname : name;
    }

    /** The alias when one is set, else the name. */
    public String getDisplayName() {
        if (alias != null && !alias.isEmpty()) {
            return alias;
        }
        return getNickname() != null ? getNickname() : "";
    }

    public String getTitle() {
        return title;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    /** The profile under the name the chat rows use. */
    public Profile getInfo() {
        return profile;
    }

    /** True when the user has a pretty id (the chat row then shows its tag). */
    public boolean isVip() {
        return profile != null && profile.prettyUid != null && !profile.prettyUid.isEmpty();
    }

    public Profile getProfile() {
        return profile;
    }

    /** The profile under the name the VIP enter toast uses (LiveToastHolder). */
    public Profile getUser() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Profile getUserInfo() {
        if (profile == null) {
            profile = new Profile();
        }
        return profile;
    }

    public Profile getConfig() {
        return profile;
    }

    public void setConfig(Profile config) {
        this.profile = config;
    }

    public Profile getPopoverConfig() {
        return profile;
    }

    /** The seat data (index, likes, comments, level) held in the profile. */
    public Profile getSeat() {
        return getUserInfo();
    }

    /** The mic state held in the profile. */
    public Profile getStatus() {
        return getUserInfo();
    }

    /** The role under the name the user dialog compares with 500 and 200. */
    public int getGrade() {
        return role;
    }

    public int getTargetId() {
        return uid;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setNick(String nick) {
        this.nickname = nick;
    }

    public String getNickName() {
        return getNickname();
    }

    /** Fills the name from the nick when no name was given (after uid, nick, name and role are set). */
    public void refresh() {
        if (name == null || name.isEmpty()) {
            name = nickname;
        }
    }

    public EntryInfo getEntryInfo() {
        return entryInfo;
    }

    public MicInfo micInfo() {
        return micInfo;
    }

    public Wealth getWealth() {
        if (wealth == null) {
            wealth = new Wealth();
        }
        return wealth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RoomUserInfo && ((RoomUserInfo) other).uid == uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }

    /** What the room shows about the user beside the seat: level, frame, fan and mic state. */
    public static class Profile implements Serializable {
        public int fanType;
        public int forbidden;
        public int micBanned;
        public int giftCount;
        public String pendingNotice;
        public String frameUrl;
        public String frameExtra;
        public String image;
        public int level;
        public int levelThreshold;
        public int gender;
        /** 1 when the user's mic is closed. */
        public int micClosed;
        public int micIndex = -1;
        /** 1 when the user's mic is banned (the seat views read it under both names). */
        public int micState;
        public int likes;
        public int comments;
        public int price;
        public String actTitles;
        public String avatarFrame;
        public String avatarFrameJson;
        public String chatBubble;
        public int coupleLv;
        public String coupleNick;
        public int coupleUid;
        public int familyLevel;
        public String familyTag;
        public String guildTag;
        public String guildTagUrl;
        public String medal;
        public int nobleLevel;
        public int symbol;
        public int uidLevel;
        public String prettyUid;
        public String vipMedalImg;
        public String vipName;
        public int wealthLv;
        public int hallOfFameLv;
        public String carFrame;
        public String carDiyJson;
        public String entryShow;
        public int rookieGiftId;
        public int isFans;
        public int roomWelcomeMinNobleLevel;
        public String avatar;
        public String nickname;
        public String tag;
        public String badge;
        public String title;
        /** The chat row's labels (ChatMessageHolder): good-number badge, rank level, family, medal and pretty-id tag. */
        public int badgeId;
        public String badgeName;
        public int rankLevel;
        public String familyName;
        public String medalName;
        public String medalColor;
        public String tagName;
        public String tagColor;
        public String extraTags;

        public int getBadgeType() {
            return symbol;
        }

        public int getHallLevel() {
            return hallOfFameLv;
        }

        public int getNobleLevel() {
            return nobleLevel;
        }

        /** Comma-separated activity titles. */
        public String getTagsText() {
            return actTitles;
        }

        public String getBubbleKey() {
            return chatBubble;
        }

        public int getLevel() {
            return level;
        }

        public int getLevelThreshold() {
            return levelThreshold;
        }

        public int getGender() {
            return gender;
        }

        public int getMicClosed() {
            return micClosed;
        }

        public int getMicStatus() {
            return micClosed;
        }

        public int getIndex() {
            return micIndex;
        }

        public int getLikes() {
            return likes;
        }

        public void setChatBubble(String chatBubble) {
            this.chatBubble = chatBubble;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setNobleLevel(int nobleLevel) {
            this.nobleLevel = nobleLevel;
        }

        public void setSex(int sex) {
            this.gender = sex;
        }

        public void setSymbol(int symbol) {
            this.symbol = symbol;
        }

        public void setHallOfFameLv(int hallOfFameLv) {
            this.hallOfFameLv = hallOfFameLv;
        }

        public void setRoomWelcomeMinNobleLevel(int level) {
            this.roomWelcomeMinNobleLevel = level;
        }

        public int getMicOpen() {
            return micClosed;
        }

        public int getMicIndex() {
            return micIndex;
        }

        public void setMicIndex(int micIndex) {
            this.micIndex = micIndex;
        }

        /** The seat position (0-based) or -1 off the seats. */
        public int getRank() {
            return micIndex;
        }

        public String getAvatarUrl() {
            return avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        /** The level the VIP enter toast shows: the noble level (its badge is the noble badge). */
        public int getVipLevel() {
            return nobleLevel;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.nickname = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getBadge() {
            return badge;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class RoomUserProfile extends Profile {
    }

    /** The entry effect shown when the user comes into the room. */
    public static class EntryInfo implements Serializable {
        public int level;
        public String avatar;
        public String config;
        public String vehicleUrl;
        public String wealthLevelUrl;
    }

    public static class MicInfo implements Serializable {
        public int banned;
        public int muteState;
        public int micType;

        public int muteState() {
            return muteState;
        }

        public int micType() {
            return micType;
        }
    }

    public static class Wealth implements Serializable {
        public int level;

        public int getLevel() {
            return level;
        }
    }
}
