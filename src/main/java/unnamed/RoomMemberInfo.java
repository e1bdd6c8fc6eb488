/*
 * Holds one record as a mutable set of public fields that Gson fills from JSON and that Java
 * serialization can store. Fields with @SerializedName map to the key given in the annotation, the
 * other non-transient fields map to their own Java names, and transient fields are skipped by both
 * mechanisms. Ordering goes from compareTo to compareBySortValue, so sorting a list of these
 * records puts larger sortKey2 values first. The getters and isStateOne read or return values
 * without changing any field of the record.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomMemberInfo implements Serializable, Comparable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 560757436768710821L;

    /**
     * Gson reads and writes this field under the annotation's key rather than under the Java name;
     * unannotated public fields such as the block below use their field names as keys.
     */
    @SerializedName("AxcBWg8I=")
    public String description;
    // Gift fields that the gift panel, the chat and the effect overlay read.
    public int giftId;
    /** The gift's position in the list it is shown in (GiftPickerPopup matches it with its sheet's). */
    public int index;
    public String name;
    public String category;
    public String giftTag;
    public String customData;
    public String iconUrl;
    public String labelUrl;
    public String newBadgeUrl;
    public String resourceUrl;
    public String currency;
    public int price;
    public int charm;
    public int quantity;
    public int ownedCount;
    public int daysLeft;
    public long expireTime;
    public int sortValue;
    public boolean selected;
    public int variantCount;
    /**
     * Same-type nested entries, so Gson parses them recursively with the same key mapping; the
     * list is null when the key is absent.
     */
    public List<RoomMemberInfo> variants;
    public ImageCacheRequest tagInfo;
    public int effectType;
    public String effectData;
    public String effectUrl;
    public int userId;
    public String userName;
    // The gift panel's fields: type ("2": a named gift, "0": a custom one), owner, banner, link,
    // count choices, upgrade level and flags.
    public String giftType;
    public int ownerId;
    public String ownerName;
    public String medalUrl;
    public int luxuryId;
    public int bannerType;
    public String bannerUrl;
    public String customBanner;
    public int linkType;
    public String linkUrl;
    public int[] countOptions;
    public String countConfig;
    public int currentLevel;
    public String upgradeValue;
    public boolean isNew;
    public boolean combo;

    public boolean isComboGift() {
        return combo;
    }

    @SerializedName("HRsARhoOEA===")
    public String extra;

    @SerializedName("DB0JWgcBAgFbEDYQFB0==")
    public String displayName;

    @SerializedName("DB0JWgcBAgFbEDYQFB1d=")
    public String summary;

    @SerializedName("Hx0IQjEMGAdAEA===")
    public int rank;

    @SerializedName("HBcLSw0bKABbDho==")
    public int[] memberRoles;

    @SerializedName("DAcUWgECHhRLPAoEFBUwGwM==")
    public String detail;

    @SerializedName("BgE4QAsYKAlHBR0==")
    public String note;

    @SerializedName("DRsD=")
    public int value;

    @SerializedName("GhsD=")
    public String roomId;
    @SerializedName("AQcK=")
    public int flags;

    @SerializedName("Bh8GSQs==")
    public String remark;

    @SerializedName("BhY==")
    public int score;
    @SerializedName("GwsXSw===")
    public String memberId;

    @SerializedName("CxcUTQ===")
    public String title;
    @SerializedName("DAcVXAsBFBc==")
    public String status;
    @SerializedName("HBcW=")
    public String hash;

    @SerializedName("DRMVcQIOFQtCPBwXCg===")
    public String coverUrl;
    @SerializedName("BxsDSzEYHgBKDB4==")
    public int memberCount;
    @SerializedName("GxsTQgs==")
    public String city;

    @SerializedName("HRcFTw0EKBpXEww==")
    public int level;
    @SerializedName("HBcJSjEBAgM==")
    public int age;

    @SerializedName("Gx0TTwIwGRtD=")
    public String tag;
    @SerializedName("AwYGSQ===")
    public String region;
    @SerializedName("CAAIWx4mEw===")
    public int count;
    @SerializedName("CBsD=")
    public String roomName;
    @SerializedName("GgITRwMK=")
    public String group;

    @SerializedName("ARMKSw===")
    public String label;
    @SerializedName("CgYOQws==")
    public long sortKey;
    @SerializedName("DRsJSjEaHgo==")
    public int points;
    @SerializedName("CAAIWx4jAQ===")
    public String nickname;
    /**
     * Transient, so Gson and Java serialization both leave ratio and weight out; after parsing or
     * deserializing they stay 0 until code assigns them.
     */
    public transient float ratio;
    public transient long weight;

    @SerializedName("HAQATzEaBQI==")
    public String priority;

    @SerializedName("HAQATzEbDh5L=")
    public int type;

    @SerializedName("AwcfWxwWKANLBwgJOQQdHg===")
    public String address;
    @SerializedName("BQcKXjEaBQI==")
    public String country;

    @SerializedName("DB0JWgcBAgFbEDYDChAI=")
    public int state;
    @SerializedName("DRMJQAsdKBtcDw===")
    public String phone;

    @SerializedName("AwcfWxwWKANLBwgJORgL=")
    public int joinState;

    @SerializedName("ARcQcRoOEB0==")
    public MemberExtraInfo extraInfo;

    @SerializedName("ARsERQ===")
    public String code;
    @SerializedName("DgQGWg8d=")
    public String suffix;

    /**
     * Also transient, so after parsing or deserializing it stays the char default of zero.
     */
    public transient char weight2;
    @SerializedName("CAAIWx4sAhxiFQ===")
    public String startTime;

    @SerializedName("CAAIWx48EgJLAB0==")
    public boolean visible;

    /**
     * Child records of the same type; an absent key leaves the list null rather than empty.
     */
    @SerializedName("HAcFaQcJAx0==")
    public List<RoomMemberInfo> children;

    @SerializedName("CxsUTwwDEgo==")
    public String image;

    @SerializedName("ARcQcQMOBQU==")
    public String url;
    @SerializedName("BBsJSg===")
    public String host;
    @SerializedName("CAAIWx4sAhxgFgQW=")
    public String enabled;
    @SerializedName("HRcUQRsdFAtxCg0d=")
    public int level3;
    @SerializedName("HRcUQRsdFAtxFhsJ=")
    public String text;
    @SerializedName("CgoTXA8wFAZPEQQ==")
    public int volume;

    @SerializedName("HwAOTQs==")
    public long sortKey2;

    @SerializedName("HQYGSQ===")
    public String zone;
    @SerializedName("HwACWAcKADFbEQU==")
    public String channel;

    @SerializedName("CxMeXQ===")
    public int content;

    public boolean isHidden = false;

    public float getRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public long getWeight(char separator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int compareRange(long startValue, long endValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public int compareTo(Object other) {
        // Raw Comparable, so the cast is unchecked: any other type throws ClassCastException, and
        // null throws NullPointerException when compareBySortValue reads its sortKey2.
        // Collections.sort and sorted collections use this order.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return compareBySortValue((RoomMemberInfo) other);
    }

    // Descending order by sortKey2
    public int compareBySortValue(RoomMemberInfo other) {
        // The arguments are swapped relative to ascending order: with this.sortKey2 = 5 and
        // other.sortKey2 = 9, Long.compare(9, 5) returns 1, so this entry sorts after the other
        // one; equal keys give 0. Long.compare also avoids the overflow that subtracting two longs
        // could hit.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Long.compare(other.sortKey2, sortKey2);
    }

    public boolean isStateOne() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // True only when state is exactly 1; any other value, including the default 0 when the key
        // is missing from JSON, gives false.
        return state == 1;
    }
}
