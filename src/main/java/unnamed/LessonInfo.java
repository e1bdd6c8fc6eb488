/*
 * Holds one record read from JSON through Gson's @SerializedName keys, with a nested Choice, lists
 * of Segment and Item entries, and many scalar fields. Transient fields are skipped by Java
 * serialization and by Gson's default exclusion, so they never travel with the record. Many
 * getters return the same field under different names, and several setters write the same field,
 * so a change made through one name shows through all the others. Identity depends on activeFlag:
 * an active record is keyed by userId and any other record by id, in both equals and hashCode.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// Every method writes RecognizedRecordHistoryCellDelegate.mihaaBoo back onto itself; the write changes no value.
public final class LessonInfo implements Serializable {
    @SerializedName("DgQGWg8d=")
    private String avatar;
    @SerializedName("DgQGWg8dKAhcAgQA=")
    private String frameUrl;
    /**
     * Both getTopic and getChoice return this same Choice reference, so changes made through
     * either one are shared.
     */
    @SerializedName("GwIOQAgA=")
    private Choice choice;
    /**
     * Objects with activeFlag other than 1 are compared by id, and their hashCode is derived from
     * id alone.
     */
    @SerializedName("GgEOSg===")
    private int id;
    /**
     * Both getPublishTime and getCreateTime return this value unchanged.
     */
    @SerializedName("DBoGXAM==")
    private long createTime;
    @SerializedName("HB8GQgIbDh5L=")
    private int sortOrder;
    /**
     * getTagIds and the three getOnline getters return this array itself, not a copy, so writing
     * into the returned array changes this record.
     */
    @SerializedName("ABwLRwAK=")
    private int[] tagIds;
    @SerializedName("AxsMSx0==")
    private int likeCount;
    /**
     * getPhotos, getPictures and getPhotoUrls all return this same list, so an edit made through
     * any of them is seen by the others.
     */
    @SerializedName("HxoIWgE==")
    private ArrayList<String> photos;
    /**
     * setLikeFlag, setLikeStatus and setActionState all write this field, and getLikeFlag,
     * getLikeStatus and getLikeState all read it. likedFlag is a separate field.
     */
    @SerializedName("AxsMSzEJGw9J=")
    private int likeFlag;
    /**
     * getSegments, getGifts and getGiftUsers all return this same list.
     */
    @SerializedName("CBsBWjoAB10==")
    private ArrayList<Segment> segments;
    @SerializedName("Ah0DSwI==")
    private int mode;
    /**
     * setSubscribeFlag and setFollowStatus write this field, and getSubscribeFlag and
     * getFollowStatus read it.
     */
    @SerializedName("BgE4XRsNFBxHAQw==")
    private int subscribeFlag;
    @SerializedName("DB0KQwsBAx0==")
    private int commentCount;
    @SerializedName("GgE4TwoLAwdDBg===")
    private long startTime;
    @SerializedName("DB0OQB0==")
    private long coins;
    @SerializedName("DBoIXBscKA1BFgcR=")
    private int chatCount;
    /**
     * getSummary returns this text raw, possibly null. getContent returns a trimmed and rewritten
     * copy, or an empty string.
     */
    @SerializedName("CxcUTQ===")
    private String content;
    @SerializedName("GBcCRTwOGQU==")
    private int weekRank;
    @SerializedName("HB8GQgIbDh5LDQgIAw===")
    private String sortName;
    @SerializedName("HAYGWhsc=")
    private int status;
    /**
     * getCoverUrl, getCoverPath and getCoverPrefix return this unchanged. coverSuffix is a
     * separate field, and this class never joins the two.
     */
    @SerializedName("DR0TWgIK=")
    private String coverUrl;
    /**
     * getFrameId, getFrameType and getMapStyle return this same value.
     */
    @SerializedName("DgQGWg8dMRxPDgwvFR4B=")
    private String badgeUrl;
    /**
     * getType, getKind and getActivityType all read this one field.
     */
    @SerializedName("GwsXSw===")
    private int type;
    @SerializedName("ARMKSw===")
    private String name;
    @SerializedName("DgATRx0b=")
    private String title;
    @SerializedName("AwsVRw0wEQdcEB0==")
    private String lyricUrl;
    @SerializedName("AwsVRw0wBAtNDAcB=")
    private String lyricText;
    @SerializedName("AgcURw0wHgo==")
    private int musicId;
    @SerializedName("GwsXSwAOGgs==")
    private String typeName;
    @SerializedName("CQAIQzsGEw===")
    private int fontId;
    @SerializedName("HBsJSQ0BAw===")
    private int singCount;
    @SerializedName("CQAIQzEaBAdK=")
    private int fontSize;
    @SerializedName("CQAIQy8ZFhpPEQ===")
    private String fontUrl;
    @SerializedName("CQAIQzsdGw===")
    private String fontName;
    @SerializedName("DRMUSyoaBQ9aCgYL=")
    private int baseDuration;
    @SerializedName("DRMUSz0KDw===")
    private int baseLevel;
    /**
     * Nothing in this class reads or writes these transient fields.
     */
    public transient float tempFloat;
    public transient char tempChar;
    public transient long tempLong;
    @SerializedName("DBcJXQEdKAdK=")
    public int sceneId;
    @SerializedName("AR0FQgswGwtYBgU==")
    public int nobleLevel;
    @SerializedName("DB4OSwAbIxdeBg===")
    public int clientType;
    @SerializedName("DhETZwo==")
    public int actionId;
    @SerializedName("HRsD=")
    public int roomId;
    @SerializedName("GxoCQws7Dh5L=")
    public int themeType;
    @SerializedName("DhETZwAJGA===")
    public ActionInfo actionInfo;
    /**
     * isActive counts only the value 1 as active. The same test picks userId over id as the
     * identity key. Changing this field, userId or id while the record is a HashMap key or in a
     * HashSet moves it to a different hash bucket.
     */
    @SerializedName("BgE4WAcLEgFxFhoAFA===")
    private int activeFlag;
    @SerializedName("DBoGWjEMGAdA=")
    private int chatLimit;
    @SerializedName("DB0JWgsBAw===")
    private String contentUrl;
    @SerializedName("GRsDSwEwAhxC=")
    private String videoUrl;
    @SerializedName("Bh8AcRsdGw===")
    private String imageUrl;
    @SerializedName("BgE4WAcAFAtxEB4AAwUHFwZcGg===")
    private int vipLevel;
    @SerializedName("AxsUWg===")
    private List<Item> items;
    @SerializedName("BgE4WAcf=")
    private int vipFlag;
    /**
     * getLikeAction and getLikedFlag read this field. It is separate from likeFlag and is written
     * only by setLikedFlag.
     */
    @SerializedName("BgErRwUK=")
    private int likedFlag;
    @SerializedName("Bhw4XAEAGg===")
    private int roomCount;
    @SerializedName("HRcGQjEJGw9J=")
    private int realFlag;
    /**
     * This is an int here, while Segment and Item hold userId as a String.
     */
    @SerializedName("GhsD=")
    private int userId;
    @SerializedName("ARsERQ===")
    private String nickname;
    @SerializedName("HBcf=")
    private int gender;
    @SerializedName("DhUC=")
    private int age;
    @SerializedName("FR0JSw===")
    private String region;
    private String coverSuffix;
    private String subtitle;
    private List<String> tags;
    private int charm;
    /**
     * getRoseUsers returns this list. This class has no setter for it, so it is filled only by
     * deserialization.
     */
    private ArrayList<Item> roseUsers;
    private int headwearId;
    private int displayState;
    private int rank;
    private int roomState;
    private int roseType;
    private boolean placeholder;
    public String nickStyle;
    public PartyInfo party;
    public PartyInfo partyInfo;
    public int partyId;
    public int partyPosition;
    public int partyRoomId;
    public int partyStatus;
    public int publishGuideFlag;

    public int getType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.type;
    }

    public int getUserId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.userId;
    }

    public long getStartTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.startTime;
    }

    public int getId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.id;
    }

    /**
     * Returns the same value as getLikeState and getLikeFlag.
     */
    public int getLikeStatus() {
        return this.likeFlag;
    }

    public int getLikeState() {
        return this.likeFlag;
    }

    public void setLikeStatus(int value) {
        this.likeFlag = value;
    }

    /**
     * Reads likedFlag, not likeFlag.
     */
    public int getLikeAction() {
        return this.likedFlag;
    }

    public int getFollowStatus() {
        return this.subscribeFlag;
    }

    public void setFollowStatus(int value) {
        this.subscribeFlag = value;
    }

    public Choice getTopic() {
        return this.choice;
    }

    /**
     * Goes through getRegion rather than reading region directly, so getArea and getRegion return
     * the same value.
     */
    public String getArea() {
        return getRegion();
    }

    public String getAuthor() {
        return this.nickname;
    }

    public String getCoverSuffix() {
        return this.coverSuffix;
    }

    /**
     * Returns coverUrl unchanged. No suffix is appended.
     */
    public String getCoverPath() {
        return this.coverUrl;
    }

    public String getCoverPrefix() {
        return this.coverUrl;
    }

    /**
     * Returns contentUrl. videoUrl and imageUrl are separate fields that this class never returns.
     */
    public String getLink() {
        return this.contentUrl;
    }

    public List<String> getPictures() {
        return this.photos;
    }

    public List<String> getPhotoUrls() {
        return this.photos;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Returns the raw content. Unlike getContent, it can return null and does no trimming.
     */
    public String getSummary() {
        return this.content;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public int getCharm() {
        return this.charm;
    }

    /**
     * Returns the same id as getId, getMomentId and getFeedId, and that id is also the identity
     * key of an inactive record.
     */
    public int getDynamicId() {
        return this.id;
    }

    public int getMomentId() {
        return this.id;
    }

    public int getFeedId() {
        return this.id;
    }

    public List<Segment> getGifts() {
        return this.segments;
    }

    public List<Segment> getGiftUsers() {
        return this.segments;
    }

    public List<Item> getRoseUsers() {
        return this.roseUsers;
    }

    public long getPublishTime() {
        return this.createTime;
    }

    /**
     * Returns the tagIds array itself, like getOnlineFlags, getOnlineStatus and getTagIds.
     */
    public int[] getOnlineStates() {
        return this.tagIds;
    }

    public int[] getOnlineFlags() {
        return this.tagIds;
    }

    public int[] getOnlineStatus() {
        return this.tagIds;
    }

    public String getFrameId() {
        return this.badgeUrl;
    }

    public String getFrameType() {
        return this.badgeUrl;
    }

    public String getMapStyle() {
        return this.badgeUrl;
    }

    /**
     * Returns frameUrl, the same as getHeadwearUrl and getFrameUrl.
     */
    public String getMapSource() {
        return this.frameUrl;
    }

    public String getHeadwearUrl() {
        return this.frameUrl;
    }

    public int getHeadwearId() {
        return this.headwearId;
    }

    public int getActivityType() {
        return this.type;
    }

    /**
     * Writes likeFlag, the same field as setLikeStatus and setLikeFlag. It does not change
     * likeCount.
     */
    public void setActionState(int value) {
        this.likeFlag = value;
    }

    public int getActionCount() {
        return this.likeCount;
    }

    /**
     * Writes likeCount, which getActionCount and getLikeCount both read.
     */
    public void setActionCount(int value) {
        this.likeCount = value;
    }

    public int getKind() {
        return this.type;
    }

    /**
     * Writes status, which no getter in this class reads.
     */
    public void setState(int value) {
        this.status = value;
    }

    public void setDisplayState(int value) {
        this.displayState = value;
    }

    /**
     * Returns userId, the same as getUserId.
     */
    public int getOwnerId() {
        return this.userId;
    }

    public int getSex() {
        return this.gender;
    }

    public int getRank() {
        return this.rank;
    }

    public int getRoomState() {
        return this.roomState;
    }

    public int getRoseType() {
        return this.roseType;
    }

    public boolean isPlaceholder() {
        return this.placeholder;
    }

    public String getRegion() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.region;
    }

    /**
     * The check is for exactly 1, so 0, 2 and negative values all count as inactive.
     */
    public boolean isActive() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.activeFlag == 1;
    }

    public void setCommentCount(int commentCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.commentCount = commentCount;
    }

    /**
     * Writes likedFlag only. likeFlag keeps its value.
     */
    public void setLikedFlag(int likedFlag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.likedFlag = likedFlag;
    }

    public void setSubscribeFlag(int subscribeFlag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.subscribeFlag = subscribeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.likeFlag = likeFlag;
    }

    public void setLikeCount(int likeCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.likeCount = likeCount;
    }

    public void setPhotos(ArrayList<String> photos) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.photos = photos;
    }

    public void setChoice(Choice choice) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.choice = choice;
    }

    /**
     * For an active record, this changes its equals and hashCode result.
     */
    public void setUserId(int userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.userId = userId;
    }

    /**
     * For an inactive record, this changes its equals and hashCode result.
     */
    public void setId(int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.id = id;
    }

    /**
     * Returns 1L without reading any field.
     */
    public long constantStamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * The argument is ignored, and the static self-assignment is the entire body.
     */
    public void idleWith(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns 1L for any pair. For example, (10, 20) gives 1.
     */
    public long constantForPair(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * A nested record holding an id, a name and a value. value has no accessor here, so only
     * deserialization fills it.
     */
    public static final class Choice implements Serializable {
        public transient float tempFloat;
        public transient char tempChar;
        public transient long tempLong;
        @SerializedName("BhY==")
        private int id;
        @SerializedName("ARMKSw===")
        private String name;
        @SerializedName("AgcURw0mEw===")
        private int value;

        /**
         * Returns 1.0F whatever it is given. For example, scaleFor(2.5F) returns 1.0F.
         */
        public float scaleFor(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        /**
         * Returns 1 for any two chars.
         */
        public int constantForChars(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void idle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int getId() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.id;
        }

        public String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.name;
        }

        public void setId(int id) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.id = id;
        }

        public void setName(String name) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.name = name;
        }
    }

    public int getAge() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.age;
    }

    public String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.title;
    }

    /**
     * Worked cases: two records with activeFlag 1 and userId 7 are equal even when their ids
     * differ. A record with flag 1 never equals one with flag 0. Two records with flag 0 and id 3
     * are equal whatever their userIds are.
     */
    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so null and any other type fall through to false.
        if (obj != null && LessonInfo.class == obj.getClass()) {
            LessonInfo lessonInfo = (LessonInfo) obj;
            // The flags of both objects decide which key is compared.
            if (this.activeFlag == 1 || lessonInfo.activeFlag == 1) {
                // Also comparing activeFlag keeps an active record from matching an inactive one
                // that has the same userId.
                return this.activeFlag == lessonInfo.activeFlag && this.userId == lessonInfo.userId;
            }
            // Neither record is active here, so id alone decides.
            return this.id == lessonInfo.id;
        }
        return false;
    }

    public String getAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.avatar;
    }

    public String getBadgeUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.badgeUrl;
    }

    public String getFrameUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.frameUrl;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the key (userId when active, otherwise id) in a one-element array, so
        // the result is 31 + key. For example, key 5 hashes to 36.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only this object's own flag is read. Equal records always share the same flag, so they
        // pick the same key and therefore the same hash.
        return Objects.hash(this.activeFlag == 1 ? this.userId : this.id);
    }

    public String getCoverUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.coverUrl;
    }

    public long getCreateTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.createTime;
    }

    public int getCommentCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.commentCount;
    }

    // Trims the content and replaces every match of the pattern with a line break.
    public String getContent() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Both null and empty content return an empty string, so unlike getSummary this method
        // never returns null.
        if (TextUtils.isEmpty(this.content)) {
            return "";
        }
        // Matching runs on the trimmed text, so whitespace that trim strips at either end can
        // never turn into a line break.
        return Pattern.compile(StringDecoder.decode("My4JVVxDCg===")).matcher(this.content.trim()).replaceAll("\n");
    }

    /**
     * Returns the same list as getGifts and getGiftUsers.
     */
    public List<Segment> getSegments() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.segments;
    }

    public int getRoomCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.roomCount;
    }

    public int getLikedFlag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.likedFlag;
    }

    public int getSubscribeFlag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.subscribeFlag;
    }

    public int getVipLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.vipLevel;
    }

    public int getLikeFlag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.likeFlag;
    }

    public int getLikeCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.likeCount;
    }

    /**
     * Returns the list itself. This class has no setter for items.
     */
    public List<Item> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items;
    }

    public String getName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.name;
    }

    public String getNickname() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.nickname;
    }

    /**
     * Returns the array itself, so writes through it change this record.
     */
    public int[] getTagIds() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.tagIds;
    }

    public List<String> getPhotos() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.photos;
    }

    public int getGender() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.gender;
    }

    public Choice getChoice() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.choice;
    }

    /**
     * A person entry in segments. Every field here, including userId and gender, is a String.
     */
    public static final class Segment implements Serializable {
        public transient long tempLong;
        public transient int tempInt;
        public transient float tempFloat;
        @SerializedName("GhsD=")
        private String userId;
        @SerializedName("DgQGWg8d=")
        private String avatar;
        @SerializedName("ARsERQ===")
        private String nickname;
        @SerializedName("HBcf=")
        private String gender;
        @SerializedName("DRsVWgYLFhc==")
        private String description;
        @SerializedName("FR0JSw===")
        private String region;

        /**
         * Returns 1.0F for any pair. For example, (3, 4) gives 1.0F.
         */
        public float ratioFor(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void idle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        /**
         * The argument is ignored.
         */
        public void idleWith(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String getAvatar() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.avatar;
        }

        public String getNickname() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.nickname;
        }

        public String getUserId() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.userId;
        }
    }

    /**
     * A person entry in items, with room id, room role and room password. userId is a String here.
     */
    public static final class Item implements Serializable {
        public transient float tempFloat;
        public transient char tempChar;
        public transient long tempLong;
        @SerializedName("GhsD=")
        private String userId;
        @SerializedName("ARsERQ===")
        private String nickname;
        @SerializedName("DgQGWg8d=")
        private String avatar;
        @SerializedName("HRsD=")
        private int roomId;
        @SerializedName("Bhw4XAEAGjY==")
        private int roomRole;
        /** The password of the room the user is in (plain JSON name: no hidden key is known for it). */
        private String roomPassword;

        /**
         * Returns 1 for any two floats.
         */
        public int constantForPair(float first, float second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long constantStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        /**
         * Returns 1 for any long.
         */
        public int constantForLong(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /** The avatar under the name the room member list reads. */
        public String getAvatarUrl() {
            // Reads the same field as getAvatar.
            return this.avatar;
        }

        /** Whether the user is in a room, under the name the room member list reads (judged: the room role, 0 for none). */
        public int getInRoomFlag() {
            // No mapping is applied. A role of 2 comes back as 2, exactly as getRoomRole returns
            // it.
            return this.roomRole;
        }

        /**
         * Returns null when deserialization never set the field.
         */
        public String getRoomPassword() {
            return this.roomPassword;
        }

        public String getAvatar() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.avatar;
        }

        public int getRoomRole() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.roomRole;
        }

        public String getNickname() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.nickname;
        }

        public int getRoomId() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.roomId;
        }

        public String getUserId() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.userId;
        }
    }
}
