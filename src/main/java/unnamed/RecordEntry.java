package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Gson model in which each SerializedName string is the JSON key. Java fields can be renamed
 * freely, but changing an annotation string stops that field from being filled. Keys absent from
 * the JSON leave the defaults: null for strings and objects, 0 for ints, false for the flag.
 */
public final class RecordEntry implements Serializable {
    /**
     * Transient fields are skipped by both Gson and Java serialization, so they never round-trip.
     */
    public transient int scratchInt;
    public transient float scratchFloat;
    @SerializedName("BxMUfQcIGQtKKgc==")
    private boolean flag;
    @SerializedName("BhY==")
    private String key;
    @SerializedName("Ax0AQQ===")
    private String title;
    @SerializedName("ARMKSw===")
    private String text;
    @SerializedName("GxMA=")
    private String name;
    @SerializedName("HB4ISQ8B=")
    private String note;
    @SerializedName("AR0TRw0K=")
    private String tag;
    /**
     * GiftRecord.count uses this same JSON key as an int. Each class maps its keys independently.
     */
    @SerializedName("AxcRSwI==")
    private String countText;
    /**
     * Detail.valueText and GiftRecord.value share this key. Only GiftRecord reads it as a number.
     */
    @SerializedName("CAAIWRoHKBhPDxwA=")
    private String valueText;
    @SerializedName("BR0OQDEYFhc==")
    private String extra;
    @SerializedName("AhcKTAsdKANPGzYLExw==")
    private String primaryInfo;
    @SerializedName("AhcKTAsdKABbDg===")
    private String secondaryInfo;
    /**
     * Detail.info uses this same key one level down. Keys need to be unique only within one class.
     */
    @SerializedName("HR0LSw===")
    private Detail detail;
    @SerializedName("ARcfWjEDEhhLDw===")
    private GiftRecord record;
    @SerializedName("Ah0JWgYwBQ9ACA===")
    private int amount;
    @SerializedName("DgIXQhcwBBpPFxwW=")
    private int level;

    public int measure(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int weight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level;
    }

    public String getValueText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return valueText;
    }

    public String getKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return key;
    }

    public String getCountText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return countText;
    }

    public String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return title;
    }

    public String getPrimaryInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return primaryInfo;
    }

    public String getSecondaryInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return secondaryInfo;
    }

    public int getAmount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return amount;
    }

    public String getText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return text;
    }

    public GiftRecord getRecord() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return record;
    }

    public String getTag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return tag;
    }

    public Detail getDetail() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return detail;
    }

    public String getNote() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return note;
    }

    public String getName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return name;
    }

    public boolean isFlag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return flag;
    }

    /**
     * This is the only setter. All other fields change only through deserialization.
     */
    public void setNote(String note) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.note = note;
    }

    /**
     * Static nested and Serializable, so an entry serializes together with its Detail and carries
     * no outer instance.
     */
    /*
     * The room that an entry stands for: its id, type, cover, name and the states that the room
     * screens, lists and the visited-rooms store read and write.
     */
    private String roomId;
    private String digits;
    private String email;
    private String zone;
    private String label;
    private String phone;
    private String city;
    private String meta;
    private String memo;
    private String address;
    private String region;
    private String subtitle;
    private String announcement;
    private String suffix;
    private String topic;
    private String alias;
    private String color;
    private java.util.List<String> tags;
    private RoomRankInfo.RankLevelInfo badge;
    private int ownerId;
    private int micMode;
    private int role;
    private int extraCount;
    private int height;
    private int mode;
    private int rank;
    private int pageNo;
    private int tier;
    private int memberState;
    private int dailyRank;
    private int weekRank;
    private int monthRank;
    private String prefix;
    private int score;
    private int rankCount;
    private int count;
    private int limit;
    private int offset;
    /** The owner's wealth level: 0 or below shows no icon. */
    private int wealth;
    /** How many users wait for the owner to accept their join request. */
    public int end;
    /** The room's detail text, as the room detail gives it (plain text). */
    private String detailText;
    private int index;

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setPath(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getPathCode() {
        return toInt(roomId);
    }

    public int getRoomId() {
        return toInt(roomId);
    }

    public int roomId() {
        return toInt(roomId);
    }

    public int getId() {
        return toInt(roomId);
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public int getDigits() {
        return toInt(digits);
    }

    public int getRoomType() {
        return toInt(digits);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getCoverUrl() {
        return email;
    }

    public String avatarUrl() {
        return email;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getZone() {
        return zone;
    }

    public String getRoomName() {
        return label == null || label.isEmpty() ? zone : label;
    }

    public String getLabel() {
        return label;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getMeta() {
        return meta;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public int getAddressCode() {
        return toInt(address);
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRankCode(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTier(String tier) {
        this.tier = toInt(tier);
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setRankCount(int rankCount) {
        this.rankCount = rankCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String topic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public int getWeight() {
        return wealth;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public String getColor() {
        return color;
    }

    public java.util.List<String> getTags() {
        return tags;
    }

    public RoomRankInfo.RankLevelInfo badge() {
        return badge;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int ownerId() {
        return ownerId;
    }

    public int getMicMode() {
        return micMode;
    }

    public int getRole() {
        return role;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTier() {
        return tier;
    }

    public int memberState() {
        return memberState;
    }

    public int dailyRank() {
        return dailyRank;
    }

    public int weekRank() {
        return weekRank;
    }

    public int monthRank() {
        return monthRank;
    }

    public static final class Detail implements Serializable {
        public transient char scratchChar;
        public transient long scratchLong;
        @SerializedName("BhY==")
        private String key;
        @SerializedName("GhsD=")
        private String label;
        @SerializedName("CRMKRwIWKAdK=")
        private String description;
        @SerializedName("HR0LSw===")
        private String info;
        @SerializedName("CAAIWRoHKBhPDxwA=")
        private String valueText;
        @SerializedName("CAAIWRoHKBhPDxwAOQQfFgZaCzADB0MG=")
        private String valueExtra;

        public int weight(char input) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void track(long start, long end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String getValueText() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return valueText;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getInfo() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return info;
        }
    }

    /**
     * Must stay Serializable because RecordEntry holds it in a non-transient field. Otherwise,
     * serializing an entry throws NotSerializableException.
     */
    public static final class GiftRecord implements Serializable {
        public transient float scratchFloat;
        public transient char scratchChar;
        public transient long scratchLong;

        @SerializedName("AxcRSwI==")
        private int count;
    
        /**
         * Held as a long, so values past Integer.MAX_VALUE still parse.
         */
        @SerializedName("CAAIWRoHKBhPDxwA=")
        private long value;

        public int priority(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float scaleOf(char input){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;

        }

        public long mix(long a, long b){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;

        }

        public long getValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return value;
        }

        public int getCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return count;
        }
    }
}
