/*
 * Holds one room's data in the form Gson reads it: parse turns a JSONObject into text, and Gson
 * fills the fields by their annotated keys. The object can also travel as a Java Serializable.
 * Several string fields are read as ints, with 0 for empty text or for a fixed StringDecoder
 * value. A second set of methods reads and writes the same fields under room names, so a setter
 * under one name changes what a getter under another returns.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import kotlin.Pair;

public final class RoomInfo2 implements Serializable {

    /**
     * Java serialization drops transient fields like this one and the two below, and Gson's
     * default exclusions skip them too, so they only hold local state.
     */
    public transient int localIndex;

    public transient float localScale;
    public transient String text;

    @SerializedName("AAUJSxw==")
    private String address;

    @SerializedName("BAYRcQ8LGgdAPAoKCAUdHQs==")
    private int limit;

    @SerializedName("BAYRcQMGFDFDDA0ACg===")
    private int offset;

    @SerializedName("HR0LSw===")
    private String extra;

    @SerializedName("Ah0JWgY9FgBF=")
    private int rank;

    @SerializedName("FRoSQw8==")
    private int count;

    @SerializedName("HRwGQws==")
    private String zone;

    @SerializedName("CxMefA8BHA===")
    private int width;

    @SerializedName("BhwTXAE==")
    private String phone;

    @SerializedName("DhYKRwAwGwdDCh0==")
    private String token;

    @SerializedName("Ax0GSjEbHgNL=")
    private String route;

    @SerializedName("HAsUWgsC=")
    private String type;

    @SerializedName("AR0FQgswGwtYBgU==")
    private int weight;

    @SerializedName("Gx0XRw0==")
    private String url;

    @SerializedName("HAYGWhsc=")
    private int age;

    /**
     * Gson overwrites this "" (and meta's) only when the key is present, so a missing key leaves
     * getMemo and getAnnouncement returning "" instead of null, while an explicit JSON null sets
     * null.
     */
    @SerializedName("DQcLQgsbHgA==")
    private String memo = "";

    @SerializedName("CBMKSzEbDh5L=")
    private String digits;

    @SerializedName("GgECXA0BAw===")
    private String amount;

    @SerializedName("HRsD=")
    private String path;

    @SerializedName("DAACTxoKKBpHDgw==")
    private String fax;

    @SerializedName("GgIDTxoKKBpHDgw==")
    private String website;

    @SerializedName("Gx0XRw0wGQ9DBg===")
    private String title;

    @SerializedName("DgACTw===")
    private String mode;

    @SerializedName("ARMTRwEBFgJoDwgC=")
    public String name;

    @SerializedName("ABQBRw0GFgJxFxAVAw===")
    private String unit;

    @SerializedName("ABwLRwAKKBtHBxo==")
    private List<RoomItem.Item> items;

    @SerializedName("GxMAcRsdGw===")
    private String note;

    @SerializedName("AhsEcQMAEws==")
    private int score;

    @SerializedName("GwsXSw===")
    private String city;

    @SerializedName("AxcRSwImGQhB=")
    private RoomInfo2.Detail detail;

    @SerializedName("DgQGWg8d=")
    private String color;

    @SerializedName("GxMLRTEbGB5HAA===")
    private String label;

    @SerializedName("DB0LQgsMAw===")
    private String tier;

    @SerializedName("GRsXex0KBS1BFgcR=")
    public int start;

    @SerializedName("HxMUXRkL=")
    private String meta = "";

    @SerializedName("DgIXQhcsGBtAFw===")
    public int end;

    /**
     * getPages and pages both return this same Pair, so a caller that edits either map changes
     * this object.
     */
    @SerializedName("DB4OSwAbJBhJAi0cCBACGwRd=")
    private Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> pages;

    @SerializedName("Hx0XWwIOBQdaGg===")
    private String code;

    @SerializedName("GRsXYwsLFgJnDQ8K=")
    public VipMedalInfo anchor;

    @SerializedName("GBcCRTwOGQU==")
    private int height;

    @SerializedName("ARsERQ===")
    private String alias;

    @SerializedName("AhcDTwI==")
    private List<String> tags;

    @SerializedName("ARcCSj4OBB1ZBw===")
    private String subtitle;

    @SerializedName("HxsEcRsdGw===")
    private String email;

    @SerializedName("DB0SQBodDiBPDgw==")
    public String caption;

    @SerializedName("HRwGQwswFAA==")
    private String remark;

    @SerializedName("CBMKSzEbGAFCPAAB=")
    private int index;

    @SerializedName("GxoCQwshFgNL=")
    private String prefix;

    @SerializedName("AxsTWgIKKAlPDgw6EggfFw===")
    private int level;

    @SerializedName("Gx0TTwI==")
    private String region;

    @SerializedName("GxoCQws6BQI==")
    private String suffix;

    /**
     * Turns object into a string and has the shared Gson build a new instance from it. Fields
     * whose keys are absent keep their defaults: 0 for numbers, "" for memo and meta, and null for
     * everything else. A null object throws NullPointerException at toString.
     */
    public static RoomInfo2 parse(JSONObject object) {
        return GsonUtils.getGson().fromJson(object.toString(), RoomInfo2.class);
    }

    public String getLabel() {
        return label;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getAddress() {
        // TextUtils.isEmpty covers both null and "", so null, "" and the fixed value all give "0",
        // while other text such as "1024" comes back unchanged.
        if (TextUtils.isEmpty(address) || address.equals(StringDecoder.decode("AQcLQg===")))
            return "0";
        return address;
    }

    public String getCity() {
        // Only null or "" give "0" here; unlike getAddress, there is no check for the fixed value.
        if (TextUtils.isEmpty(city))
            return "0";
        return city;
    }

    public int getAmount() {
        // The value is parsed as a long and then narrowed to int, so numbers past the int range
        // keep only their low 32 bits: "4294967297" gives 1. Text that is not a whole number
        // throws NumberFormatException.
        return (int) ((TextUtils.isEmpty(amount) || amount.equals(StringDecoder.decode("AQcLQg===")))
                ? 0 : Long.parseLong(amount));
    }

    public int getHeight() {
        return height;
    }

    public void setMemo(String n) {
        memo = n;
    }

    public void setPages(Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> pages) {
        this.pages = pages;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDigits(String s) {
        digits = s;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String s) {
        subtitle = s;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setLabel(String s) {
        label = s;
    }

    public String getColor() {
        return color;
    }

    public void setPrefix(String s) {
        prefix = s;
    }

    public String getMemo() {
        return memo;
    }

    public void setSuffix(String s) {
        suffix = s;
    }

    public Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> getPages() {
        return pages;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /** The room's region as the settings page's country row shows it (name holds the flag's code). */
    public String getDescription() {
        return region;
    }

    public int getTier() {
        // Uses the same fallback as getAmount but parses straight to int, so non-numeric text or
        // text out of the int range throws NumberFormatException. setTier stores any string
        // unchecked. getDigits and getExtraCount follow the same rules.
        return (TextUtils.isEmpty(tier) || tier.equals(StringDecoder.decode("AQcLQg===")))
                ? 0 : Integer.parseInt(tier);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getWidth() {
        return width;
    }

    public void setAmount(int amount) {
        // Stores the number as decimal text so that getAmount can parse it back: setAmount(42)
        // stores "42", and getAmount returns 42.
        this.amount = amount + "";
    }

    public int getDigits() {
        return (TextUtils.isEmpty(digits) || digits.equals(StringDecoder.decode("AQcLQg===")))
                ? 0 : Integer.parseInt(digits);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPhone() {
        return phone;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The number of the room's VIP members (the settings page's admin row). */
    public int getVipCount() {
        // Reads the same count field that getCount returns and setCount writes.
        return count;
    }

    public int getCount() {
        return count;
    }

    public Detail getDetail() {
        return detail;
    }

    public int getLevel() {
        return level;
    }

    /** A copy, so that it can go into an Intent as a Serializable. */
    public java.util.ArrayList<String> getTags() {
        // Edits to the returned list leave tags unchanged, and a null tags gives null rather than
        // an empty list.
        return tags == null ? null : new java.util.ArrayList<>(tags);
    }

    public int getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAlias() {
        return alias;
    }

    public int getWeight() {
        return weight;
    }

    public int getAddressCode() {
        // Passes the raw address to UserBadgeUtils.toIntSafe, without getAddress's "0" fallback;
        // getOwnerId and ownerId both return this value.
        return UserBadgeUtils.toIntSafe(address);
    }

    public String getMeta() {
        return meta;
    }

    public String getEmail() {
        return email;
    }

    public int getPathCode() {
        // Reads path, which both setPath and setRoomId write; getRoomId, roomId and getId all
        // return this value.
        return UserBadgeUtils.toIntSafe(path);
    }

    public String getZone() {
        return zone;
    }

    public int getExtraCount() {
        return (TextUtils.isEmpty(extra) || extra.equals(StringDecoder.decode("AQcLQg===")))
                ? 0 : Integer.parseInt(extra);
    }

    public int getAge() {
        return age;
    }

    public String getNote() {
        return note;
    }

    /**
     * Ignores i and always returns 1, just as measure returns 1 for any size.
     */
    public float getScale(int i) {
        return 1f;
    }

    public long measure(float w, float h) {
        return 1;
    }

    /*
     * The same room under the names that RoomController, the room screens and the visited-rooms store call (they
     * named it RecordEntry): path is its id, digits its type, email its cover, label (else zone) its name; the
     * visited-rooms store keeps level in the column named by level's key, and the guide info reads width's key as the
     * mic mode and height's key (LessonInfo's weekRank) as the weekly rank; memo is its announcement, address its
     * owner.
     */
    private String topic;
    private RoomRankInfo.RankLevelInfo badge;
    private int role;
    private int memberState;
    private int dailyRank;
    private int monthRank;
    private int rankCount;
    private int pageNo;
    private String detailText;

    public void setRoomId(String roomId) {
        // The id goes into path, so it is read back as an int through getPathCode, and
        // UserBadgeUtils.toIntSafe decides how a non-numeric id reads.
        path = roomId;
    }

    public int getRoomId() {
        return getPathCode();
    }

    public int roomId() {
        return getPathCode();
    }

    public int getId() {
        return getPathCode();
    }

    public int getRoomType() {
        return getDigits();
    }

    public String getCoverUrl() {
        return email;
    }

    public String avatarUrl() {
        return email;
    }

    public String getRoomName() {
        // label wins whenever it is non-empty: label "" with zone "Lobby" gives "Lobby", and with
        // both null the result is null.
        return TextUtils.isEmpty(label) ? zone : label;
    }

    public void setRankCode(int rankCode) {
        // Writes level, the same field setLevel writes, so getLevel returns this code afterwards.
        level = rankCode;
    }

    public void setMode(int i) {
        // Writes width, the field that setWidth, getWidth and getMicMode share, so setMode and
        // setWidth overwrite each other.
        width = i;
    }

    public Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> pages() {
        return pages;
    }

    public void setRankCount(int rankCount) {
        this.rankCount = rankCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setDetailText(String s) {
        detailText = s;
    }

    public String getAnnouncement() {
        return memo;
    }

    public String topic() {
        return topic;
    }

    public RoomRankInfo.RankLevelInfo badge() {
        return badge;
    }

    public int getOwnerId() {
        return getAddressCode();
    }

    public int ownerId() {
        return getAddressCode();
    }

    public int getMicMode() {
        return width;
    }

    public int getRole() {
        return role;
    }

    public int memberState() {
        return memberState;
    }

    public int dailyRank() {
        return dailyRank;
    }

    public int weekRank() {
        // Reads height, so setHeight changes it and getHeight returns the same value.
        return height;
    }

    public int monthRank() {
        return monthRank;
    }

    /**
     * Gson fills this from the detail key. Its keys are matched only within its own object, so a
     * key string it shares with the outer class does not clash. Its transient fields are skipped
     * in the same way as the outer ones.
     */
    public static final class Detail implements Serializable {

        public transient char lastChar;

        public transient long lastSpan;

        @SerializedName("BRsJShs==")
        private float ratio;

        @SerializedName("AhcDTwI==")
        public String label;

        @SerializedName("ARcCSg===")
        private long size;

        @SerializedName("AxcRSwI==")
        private int level;

        public String content;

        /**
         * This is Detail's own level, separate from the outer class's level field.
         */
        public int getLevel() {
            return level;
        }

        public void feed(char c) {
            // no-op
        }

        /**
         * Returns 1 for any start and end, and feed ignores its character.
         */
        public long span(long start, long end) {
            return 1;
        }
    }
}
