package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live state of the room the user is in, as the room session (FixPopoverController) keeps it:
 * the room id, its owner, the join reply's system messages, and the room settings that the IM group
 * attributes carry (title, cover, announcement, host, level, mode, seats, password ...). Callers read
 * the settings under several names (getSettings, getDetail, getProfile, getRoomInfo, getMicConfig):
 * they are one object.
 */
public class RoomInfoParam {

    /** The room settings, filled from the join reply and the IM group attributes. */
    public static class Settings {
        private String title;
        private String coverUrl;
        private String announcement;
        private String welcomeMessage;
        private String hostUid;
        private String hostName;
        private int level;
        private String label;
        private String state;
        private int mode;
        private int flags;
        private int counter;
        private int capacity = 8;
        private int status;
        private String prefix;
        private String detailText;
        private String detailInfo;
        private String celebrantName;
        private int rankCount;
        private int count;
        private int limit;
        private int offset;
        private int index;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getCoverUrl() { return coverUrl; }
        public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
        /*
         * RoomController.applyRoomDetail copies getEmail, getLabel, getMemo, getMeta, getScore and getSuffix (and the
         * room's getZone, getAddress) into the room entry's setters of the same names: each answers what the group
         * attributes stored under the JSON key of that entry field.
         */
        public String getEmail() { return announcement; }
        public String getAnnouncement() { return announcement; }
        public void setAnnouncement(String announcement) { this.announcement = announcement; }
        public String getWelcomeMessage() { return welcomeMessage; }
        public void setHostUid(String hostUid) { this.hostUid = hostUid; }
        public void setHostName(String hostName) { this.hostName = hostName; }
        public void setLevel(int level) { this.level = level; }
        public String getLabel() { return coverUrl; }
        public void setLabel(String label) { this.label = label; }
        public String getState() { return state; }
        public void setState(String state) { this.state = state; }
        /** The mic mode, as the mic config's mode (0 free, else by application): the room state sets it as level. */
        public int getMode() { return level; }
        public void setMode(int mode) { this.mode = mode; }
        public int getRoomType() { return mode; }
        public int getFlags() { return flags; }
        public void setFlags(int flags) { this.flags = flags; }
        public void setCounter(int counter) { this.counter = counter; }
        /** Number of seats; 8 unless the group attributes say otherwise. */
        public int getCapacity() { return capacity; }
        public void setCapacity(int capacity) { this.capacity = capacity; }
        public int getSeatLimit() { return capacity; }
        public int getStatus() { return status; }
        public int getMicMode() { return level; }
        /** The room's password: the group attributes hand it in through setLabel. */
        public String getPassword() { return label; }
        public String getMemo() { return title; }
        public String getMeta() { return label; }
        public String getPrefix() { return prefix; }
        public String getSuffix() { return hostUid; }
        public String getDetailText() { return detailText; }
        public String getDetailInfo() { return detailInfo; }
        public String getCelebrantName() { return celebrantName; }
        public int getScore() { return level; }
        public int getRankCount() { return rankCount; }
        public int getCount() { return count; }
        public int getLimit() { return limit; }
        public int getOffset() { return offset; }
        public int getIndex() { return index; }
    }

    private volatile int roomId;
    private volatile String roomName;
    private volatile int anchorId;
    private volatile int collect;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final Settings settings = new Settings();

    /** The room's id. */
    public int getRoomId() { return roomId; }
    /** Sets the room's id (the join flow hands it the room it joined). */
    public void setCount(int roomId) { this.roomId = roomId; }
    public int getId() { return roomId; }
    /** The room id the room lookup and lucky-number requests take. */
    public int getUserId() { return roomId; }
    public int getPath() { return roomId; }

    /** The room's name, from the group attributes (the room entry's zone). */
    public void setRoomId(String roomName) { this.roomName = roomName; }
    /** The owner, under the name the room entry keeps it by. */
    public String getAddress() { return String.valueOf(anchorId); }

    /** The room owner's user id. */
    public int getAnchorId() { return anchorId; }
    public void setAnchorId(int anchorId) { this.anchorId = anchorId; }
    public int getOwnerId() { return anchorId; }

    /** Whether the user has collected (followed) the room, from the join reply. */
    public void setGroupIdLike(int collect) { this.collect = collect; }
    public int getTier() { return collect; }

    /** System messages of the join reply, shown when the chat opens. */
    public List<String> getMessages() { return messages; }

    /** The room's name. */
    public String getZone() { return roomName; }

    /** True while the snapshot stands for a joined room (background music can play). */
    public boolean isLive() { return roomId > 0; }
    public boolean hasBgm() { return roomId > 0; }

    public Settings getSettings() { return settings; }
    public Settings getDetail() { return settings; }
    public Settings getProfile() { return settings; }
    public Settings getRoomInfo() { return settings; }
    public Settings getMicConfig() { return settings; }
    public Settings getRoomSettings() { return settings; }
    public RoomInfoParam getPayload() { return this; }
}
