/*
 * Holds one user profile as a serializable record and fills it from server JSON: parseList runs
 * parseProfile on each array element, and parseProfile copies each key it knows that is present,
 * using org.json getters and passing nested objects as JSON text to JsonHelper.fromJson. Many
 * numbers stay as text (maxText, levelText, ageRaw, stage, sizeText). Getters parse them on
 * demand, and setters write decimal text back, so each pair round-trips. getCpInfo reads chart,
 * buildItems reads the two tag lists, and getZodiac also writes zodiacLabel. The Parcelable nested
 * types write and read their fields in one matching order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Callers and parseProfile write the public fields directly. The private ones (nicknameLocal,
 * secretText, lastSeenRaw, scoreArray, limit, pageSize) are reached only through their getters and
 * setters, or through parseProfile for all except limit. Fields marked transient take no part in
 * Java serialization, and Gson skips them by default.
 */
public class FeedItem implements Serializable {
    @SerializedName("BgElQg8MHA===")
    public boolean extraFlag;
    @SerializedName("BxcOSQYb=")
    public String nickname;
    @SerializedName("DhUC=")
    public String birthplace;
    @SerializedName("HBsJSQsdJA1BEQw==")
    public String hobby;
    @SerializedName("HB0JSR0==")
    public String gender;
    @SerializedName("AxcRSwIhFgNL=")
    public String signature;
    @SerializedName("HxcVSAsMAw===")
    public String school;
    /**
     * Read by parseProfile as an int. It is separate from heightRaw, which is the text that
     * getIncome parses.
     */
    @SerializedName("HBsJSQsdJQ9ACA===")
    public int height;
    /**
     * Kept as text. getIdValue parses it to an int and returns 0 when it is empty or equal to the
     * sentinel string.
     */
    @SerializedName("HxoIWgEc=")
    public String identityCode;
    /**
     * buildItems pairs this list by index with tagDescriptions. getTags returns this same list
     * object, so changes made through that reference show up here.
     */
    @SerializedName("AhcDTwI==")
    public List<String> tags;
    @SerializedName("CxsUWg8BFAs==")
    public String occupation;
    /**
     * May be shorter or longer than tags. buildItems leaves a tag's description unset for
     * positions past this list's end and ignores any extra entries.
     */
    @SerializedName("AhcDTwI9Eh0==")
    public List<String> tagDescriptions;
    /**
     * Numeric text shared by two writers, setLevel and setLevelValue, and two readers,
     * getLevelValue and getRelation. For example, setLevel(2) stores "2", and both readers then
     * return 2.
     */
    @SerializedName("CQAOSwAL=")
    public String levelText;
    /**
     * Text that getBirthDateValue turns into a long through UserBadgeUtils.toLongSafe.
     */
    @SerializedName("DBoGXAM==")
    public String birthDate;
    @SerializedName("Ax0ERQ===")
    public boolean verified;
    @SerializedName("DB0UWg===")
    public String region;
    /**
     * isSubscribed is true only for the exact text "1"; setState replaces the value wholesale.
     */
    @SerializedName("BgEUWww==")
    public String subscriptionState;
    @SerializedName("AxcRSwI==")
    public String serial;
    @SerializedName("GBcGQhoHOxg==")
    public int points;
    @SerializedName("CxMeXQ===")
    public String company;
    @SerializedName("BxMLQiEJMQ9DBiUT=")
    public int credits;
    /**
     * Numeric text that getStatusCode parses into an int.
     */
    @SerializedName("HRsD=")
    public String stage;
    @SerializedName("GBcGQhoHMhZe=")
    public long createdAt;
    @SerializedName("HAsKTAED=")
    public int grade;
    @SerializedName("ARcfWjkKFgJaCyUTIwkf=")
    public long extraTimestamp;
    @SerializedName("GxMA=")
    public String code;
    @SerializedName("GR0OTQtdIiBLBg0mCRgBAQ===")
    public int version;
    @SerializedName("DgQGWg8dMRxPDgw==")
    public String alias;
    @SerializedName("Bh9VeyAKEgptDAALFQ===")
    public int quota;
    @SerializedName("DgQGWg8dMRxPDgwvFR4B=")
    public String tagline;
    @SerializedName("GR0OTQtdIiBLBg0hAxcOBwtaLQAeAF0==")
    public int rating;
    @SerializedName("DBMVaBwOGgs==")
    public String email;
    @SerializedName("Bh9VeyAKEgpqBg8EEx0bMQhHABw==")
    public int visits;
    @SerializedName("DBMVagcWPR1BDQ===")
    public String remarkText;
    @SerializedName("GRsDSwFdIiBLBg0mCRgBAQ===")
    public int views;
    @SerializedName("AgcTSyEf=")
    public int status;
    @SerializedName("GRsDSwFdIiBLBg0hAxcOBwtaLQAeAF0==")
    public int shares;
    @SerializedName("AgcTSyEfNgpDCg===")
    public int subStatus;
    @SerializedName("Bh81Sx4DDjlBEQ0pDxwGBg===")
    public int favorites;
    @SerializedName("GR0OTQswBwZBDQw==")
    public int followers;
    /**
     * Counted in seconds. isNewUser multiplies it by 1000 before comparing it with the current
     * time in milliseconds. It stays 0 when the JSON has no such key.
     */
    @SerializedName("HRcAWgcCEg===")
    public long birthTimestamp;
    @SerializedName("GRsDSwEwBwZBDQw==")
    public int following;
    @SerializedName("BhwBQSwIPgNJ=")
    public String avatarPath;
    @SerializedName("DgIXXAEZFgJxAh8EEhAd=")
    public int score;
    @SerializedName("GBoOWgsDHh1a=")
    public int weight;
    /**
     * The source for isChartMarked and getCpInfo. It is null when the JSON lacks the key, which
     * makes isChartMarked return false and getCpInfo return null.
     */
    @SerializedName("DAI4RwAJGA===")
    public ChartData chart;
    @SerializedName("BgEiQBoHAh1HAhoR=")
    public boolean isPrivate;
    @SerializedName("Bhw4XAEAGg===")
    public int rank;
    @SerializedName("BgE1QQEEHgs==")
    public boolean deleted;
    @SerializedName("BgEmShgKGRpbEQwuDx8I=")
    public boolean hidden;
    @SerializedName("HRcGQjEJGw9J=")
    public int category;
    public transient int tempA;
    @SerializedName("DB4OSwAbOgdNNxAVAw===")
    public int extraCount;
    public transient float tempB;
    @SerializedName("DhETegcbGwtd=")
    public List<String> items;
    @SerializedName("GRsXcQcBEQE==")
    public CycleInfo cycle;
    @SerializedName("AR0FQgswGwtYBgU==")
    public int index;
    @SerializedName("GRsCWTECEg===")
    public ExtraInfo stats;
    @SerializedName("AR0FQgswGwtYBgU6DxwOFQI==")
    public String subtitle;
    @SerializedName("HwACWhoWKBtHBzYMCBcA=")
    public TimeInfo timeInfo;
    @SerializedName("BxMUbx4fGxdpFgAJAg===")
    public boolean active;
    @SerializedName("BxsDSgsBJAtaFwALAQI==")
    public ScheduleInfo schedule;
    @SerializedName("CRMKRwIW=")
    public FamilyMember family;
    @SerializedName("GhsJSAEwEhZaEQg==")
    public ProfileDetail detail;
    @SerializedName("CAcOQgo==")
    public Partner partner;
    /**
     * Returned by getTitle. parseProfile first copies the plain key into it, then overwrites it
     * with detail.displayTitle whenever that title is non-empty.
     */
    @SerializedName("FR0JSw===")
    public String zodiacName;
    @SerializedName("BgElTwABEgo==")
    public int kind;
    /**
     * Private, so readers go through getNicknameLocal; only parseProfile writes it.
     */
    @SerializedName("DBoGWiwaFQxCBg===")
    private String nicknameLocal;
    @SerializedName("BgE3XAscHgpLDR0==")
    public boolean pinned;
    @SerializedName("HR0IQzoWBws==")
    private String secretText;
    @SerializedName("GgEIQAkwHw9dPBwVAhAbFw===")
    public boolean locked;
    /**
     * Numeric text that getLastSeen parses as a long. Blank text or the sentinel string count as 0
     * there.
     */
    @SerializedName("Hx0XWwIOBQ===")
    private String lastSeenRaw;
    /**
     * Numeric text behind getMaxValue and getUserId. parseProfile sets it to "0" when the key is
     * absent, and setMaxValue and setCode write it as decimal text.
     */
    @SerializedName("GhsD=")
    public String maxText;
    @SerializedName("Ah0FRwIK=")
    public String ageText;
    /**
     * Filled element by element in parseProfile. getScores hands out this array itself, so writes
     * through the returned array change the item.
     */
    @SerializedName("ABwLRwAK=")
    private int[] scoreArray;
    /**
     * Decimal text written by setSize and parsed back by getSize.
     */
    @SerializedName("HBcf=")
    public String sizeText;
    /**
     * Read by getNickname, getDisplayName and getOwner, and written by setOwner and parseProfile.
     * The nickname field is not what those getters return.
     */
    @SerializedName("ARsERQ===")
    public String locationText;
    @SerializedName("ARMTRwEBFgJoDwgC=")
    public String localeText;
    /**
     * Returned by getLocation, not by getDisplayName.
     */
    @SerializedName("HBsAQA===")
    public String displayName;
    @SerializedName("DAcUWgECKA1LDR0AFC4bFx9a=")
    public String coverImage;
    /**
     * Returned by getAvatar, getAvatarUrl and getDisplayAvatar, and replaced by setAvatar.
     */
    @SerializedName("DgQGWg8d=")
    public String avatarUrl;
    @SerializedName("DRsVWgYLFhc==")
    public String phoneNumber;
    @SerializedName("BhYCQBoGAxc==")
    public String bio;
    /**
     * Numeric text parsed by getAge.
     */
    @SerializedName("CRMJXSAaGg===")
    public String ageRaw;
    /**
     * Numeric text parsed by getIncome, not by any height getter.
     */
    @SerializedName("CR0EWx0hAgM==")
    public String heightRaw;
    @SerializedName("AxsMSx0==")
    public String weightRaw;
    @SerializedName("AxsUWgsB=")
    public String widthRaw;
    @SerializedName("DRcGQB0==")
    public String extraText;
    @SerializedName("HBEPQQED=")
    public String addressLine;
    @SerializedName("Ah0DRwgW=")
    public long extraTime;
    /** When the profile cache stored this profile (ms); the cache's expiry is counted from it. */
    public long timestamp;
    /**
     * Starts at AppConstants.DEFAULT_TEXT. parseProfile may replace it, and getZodiac overwrites
     * it for months 1 to 12.
     */
    @SerializedName("DB0JXRoKGwJPFwAKCA===")
    public String zodiacLabel = AppConstants.DEFAULT_TEXT;
    /**
     * Starts at -1. parseProfile never sets it, so only setLimit changes what getLimit returns.
     */
    @SerializedName("Hx0U=")
    private int limit = -1;
    /**
     * Starts at 10. parseProfile replaces it when the JSON has the key, and a non-numeric value
     * then becomes 0 through optInt. setPageSize also replaces it.
     */
    @SerializedName("HR0LSw===")
    private int pageSize = 10;
    public String roleType;
    /** The picture and text of the user's custom gift (PublishSheetCellViewModel prefills its first slots). */
    public String customPicUrl;
    public String customText;
    /** The me page's extras: the new-tip mark, the custom centre row's text and the charm value. */
    public boolean hasNewTip;
    public String customCenterText;
    public long charmValue;
    /**
     * Never set by parseProfile; it stays false until a caller assigns it.
     */
    public boolean inBlacklist;
    public int comments;
    /** The level of the user's seat in the room, as the room card copies it (not the follow relation getLevelValue reads). */
    public int level;
    /** The review state of the user's new cover (0 in review, 2 refused), as the profile editor reads it. */
    public int approvalStatus;
    /** The game the user is playing, as the private chat's in-game banner names it. */
    public String gameName;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public String getGameName() {
        return gameName;
    }
    public String nationalFlag;
    public List<String> iconUrls;

    /**
     * Builds one FeedItem per element, in array order. getJSONObject throws JSONException for an
     * element that is not an object, and the exception propagates so no list is returned. A null
     * entry appears wherever parseProfile returns null.
     */
    public static List<FeedItem> parseList(JSONArray array) throws JSONException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<FeedItem> list = new ArrayList<FeedItem>();
        for (int i = 0; i < array.length(); i++) {
            list.add(parseProfile(array.getJSONObject(i)));
        }
        return list;
    }
    /**
     * Creates the item and copies each key only when the object has it, so absent keys leave field
     * defaults (0, false, null, or initializers such as pageSize 10). All of the work sits in one
     * try whose catch discards any exception. A failure part way returns the item with the fields
     * before the failing key filled and the rest at their defaults. Examples are getLong on a
     * non-numeric value or getJSONObject on a non-object.
     */
    public static FeedItem parseProfile(JSONObject object) throws JSONException {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // item stays null only if something throws before the constructor runs, and that null is
        // then what the method returns.
        FeedItem item = null; String maxText = null;
        try {
            // A missing key becomes the text "0", so getMaxValue and getUserId return 0 for such
            // an item instead of parsing null.
            if (object.has(StringDecoder.decode("GhsD="))) {
                maxText = object.optString(StringDecoder.decode("GhsD="));
            } else {
                maxText = "0";
            }
            // The item is created only after maxText is worked out, then receives that value
            // straight away.
            item = new FeedItem();
            item.maxText = maxText;
            if (object.has(StringDecoder.decode("FR0JSw==="))) {
                item.zodiacName = object.optString(StringDecoder.decode("FR0JSw==="));
            }
            if (object.has(StringDecoder.decode("DBoGWiwaFQxCBg==="))) {
                item.nicknameLocal = object.optString(StringDecoder.decode("DBoGWiwaFQxCBg==="));
            }
            // getJSONObject throws when the value is not an object, which ends the parse through
            // the outer catch. Otherwise the object is turned back into JSON text for
            // JsonHelper.fromJson.
            if (object.has(StringDecoder.decode("GhsJSAEwEhZaEQg=="))) {
                JSONObject jsonObject = object.getJSONObject(StringDecoder.decode("GhsJSAEwEhZaEQg=="));
                item.detail = JsonHelper.fromJson(jsonObject.toString(), ProfileDetail.class);
            }
            // Runs after both zodiacName and detail are set, so a non-empty displayTitle wins over
            // the plain value. A null detail or an empty title keeps the plain one.
            if (item.detail != null && !TextUtils.isEmpty(item.detail.displayTitle)) {
                item.zodiacName = item.detail.displayTitle;
            }
            // The nested objects timeInfo, cycle, stats and schedule each take the same route:
            // has, getJSONObject, toString, then JsonHelper.fromJson. A value that is not an
            // object makes getJSONObject throw and ends the parse.
            if (object.has(StringDecoder.decode("HwACWhoWKBtHBzYMCBcA="))) {
                item.timeInfo = JsonHelper.fromJson(object.getJSONObject(StringDecoder.decode("HwACWhoWKBtHBzYMCBcA=")).toString(), TimeInfo.class);
            }
            if (object.has(StringDecoder.decode("GRsXcQcBEQE=="))) {
                item.cycle = JsonHelper.fromJson(object.getJSONObject(StringDecoder.decode("GRsXcQcBEQE==")).toString(), CycleInfo.class);
            }
            if (object.has(StringDecoder.decode("GRsCWTECEg==="))) {
                item.stats = JsonHelper.fromJson(object.getJSONObject(StringDecoder.decode("GRsCWTECEg===")).toString(), ExtraInfo.class);
            }
            if (object.has(StringDecoder.decode("BxsDSgsBKB1LFx0MCBYc="))) {
                item.schedule = JsonHelper.fromJson(object.getJSONObject(StringDecoder.decode("BxsDSgsBKB1LFx0MCBYc=")).toString(), ScheduleInfo.class);
            }
            // optInt with a default of 0 also yields 0 when the value is present but not numeric.
            if (object.has(StringDecoder.decode("AR0FQgswGwtYBgU=="))) {
                item.index = object.optInt(StringDecoder.decode("AR0FQgswGwtYBgU=="), 0);
            }
            // The explicit "" default makes a present but unusable value an empty string rather
            // than null.
            if (object.has(StringDecoder.decode("AR0FQgswGwtYBgU6DxwOFQI=="))) {
                item.subtitle = object.optString(StringDecoder.decode("AR0FQgswGwtYBgU6DxwOFQI=="), "");
            }
            // optBoolean falls back to false when the value is neither a boolean nor boolean text.
            if (object.has(StringDecoder.decode("BxMUbx4fGxdpFgAJAg==="))) {
                item.active = object.optBoolean(StringDecoder.decode("BxMUbx4fGxdpFgAJAg==="));
            }
            if (object.has(StringDecoder.decode("HRcGQjEJGw9J="))) {
                item.category = object.optInt(StringDecoder.decode("HRcGQjEJGw9J="));
            }
            // The list is created before the loop. A non-string element makes the String cast
            // throw, which keeps the elements before it and skips the rest. The inner catch also
            // covers getJSONArray, so a non-array value leaves an empty list. Neither failure ends
            // the rest of the parse.
            if (object.has(StringDecoder.decode("DhETegcbGwtd="))) {
                item.items = new ArrayList<String>();
                try {
                    JSONArray jsonArray = object.getJSONArray(StringDecoder.decode("DhETegcbGwtd="));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        item.items.add((String) jsonArray.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // optInt with no default returns 0 for a missing or non-numeric value, so kind, views,
            // shares and the ints after them read 0 in those cases.
            if (object.has(StringDecoder.decode("BgElTwABEgo=="))) {
                item.kind = object.optInt(StringDecoder.decode("BgElTwABEgo=="));
            }
            if (object.has(StringDecoder.decode("GRsDSwFdIiBLBg0mCRgBAQ==="))) {
                item.views = object.optInt(StringDecoder.decode("GRsDSwFdIiBLBg0mCRgBAQ==="));
            }
            if (object.has(StringDecoder.decode("GRsDSwFdIiBLBg0hAxcOBwtaLQAeAF0=="))) {
                item.shares = object.optInt(StringDecoder.decode("GRsDSwFdIiBLBg0hAxcOBwtaLQAeAF0=="));
            }
            if (object.has(StringDecoder.decode("GR0OTQtdIiBLBg0mCRgBAQ==="))) {
                item.version = object.optInt(StringDecoder.decode("GR0OTQtdIiBLBg0mCRgBAQ==="));
            }
            if (object.has(StringDecoder.decode("Bh9VeyAKEgptDAALFQ==="))) {
                item.quota = object.optInt(StringDecoder.decode("Bh9VeyAKEgptDAALFQ==="));
            }
            if (object.has(StringDecoder.decode("GR0OTQtdIiBLBg0hAxcOBwtaLQAeAF0=="))) {
                item.rating = object.optInt(StringDecoder.decode("GR0OTQtdIiBLBg0hAxcOBwtaLQAeAF0=="));
            }
            if (object.has(StringDecoder.decode("Bh9VeyAKEgpqBg8EEx0bMQhHABw=="))) {
                item.visits = object.optInt(StringDecoder.decode("Bh9VeyAKEgpqBg8EEx0bMQhHABw=="));
            }
            if (object.has(StringDecoder.decode("Bh81Sx4DDjlBEQ0pDxwGBg==="))) {
                item.favorites = object.optInt(StringDecoder.decode("Bh81Sx4DDjlBEQ0pDxwGBg==="));
            }
            if (object.has(StringDecoder.decode("Ah0FRwIK="))) {
                item.ageText = object.optString(StringDecoder.decode("Ah0FRwIK="));
            }
            if (object.has(StringDecoder.decode("BgE3XAscHgpLDR0=="))) {
                item.pinned = object.optBoolean(StringDecoder.decode("BgE3XAscHgpLDR0=="));
            }
            if (object.has(StringDecoder.decode("GBoOWgsDHh1a="))) {
                item.weight = object.optInt(StringDecoder.decode("GBoOWgsDHh1a="));
            }
            if (object.has(StringDecoder.decode("BgEiQBoHAh1HAhoR="))) {
                item.isPrivate = object.optBoolean(StringDecoder.decode("BgEiQBoHAh1HAhoR="));
            }
            if (object.has(StringDecoder.decode("BgE1QQEEHgs=="))) {
                item.deleted = object.optBoolean(StringDecoder.decode("BgE1QQEEHgs=="));
            }
            if (object.has(StringDecoder.decode("HBcf="))) {
                item.sizeText = object.optString(StringDecoder.decode("HBcf="));
            }
            if (object.has(StringDecoder.decode("ARsERQ==="))) {
                item.locationText = object.optString(StringDecoder.decode("ARsERQ==="));
            }
            if (object.has(StringDecoder.decode("HBsAQA==="))) {
                item.displayName = object.optString(StringDecoder.decode("HBsAQA==="));
            }
            if (object.has(StringDecoder.decode("DgQGWg8d="))) {
                item.avatarUrl = object.optString(StringDecoder.decode("DgQGWg8d="));
            }
            if (object.has(StringDecoder.decode("DRsVWgYLFhc=="))) {
                item.phoneNumber = object.optString(StringDecoder.decode("DRsVWgYLFhc=="));
            }
            if (object.has(StringDecoder.decode("BhYCQBoGAxc=="))) {
                item.bio = object.optString(StringDecoder.decode("BhYCQBoGAxc=="));
            }
            if (object.has(StringDecoder.decode("HBEPQQED="))) {
                item.addressLine = object.optString(StringDecoder.decode("HBEPQQED="));
            }
            if (object.has(StringDecoder.decode("BxcOSQYb="))) {
                item.nickname = object.optString(StringDecoder.decode("BxcOSQYb="));
            }
            if (object.has(StringDecoder.decode("CRMJXQ==="))) {
                item.ageRaw = object.optString(StringDecoder.decode("CRMJXQ==="));
            }
            if (object.has(StringDecoder.decode("HAcFXQ==="))) {
                item.heightRaw = object.optString(StringDecoder.decode("HAcFXQ==="));
            }
            if (object.has(StringDecoder.decode("AxsMSx0=="))) {
                item.weightRaw = object.optString(StringDecoder.decode("AxsMSx0=="));
            }
            if (object.has(StringDecoder.decode("HB0JSR0=="))) {
                item.gender = object.optString(StringDecoder.decode("HB0JSR0=="));
            }
            if (object.has(StringDecoder.decode("HxcVSAsMAw==="))) {
                item.school = object.optString(StringDecoder.decode("HxcVSAsMAw==="));
            }
            if (object.has(StringDecoder.decode("HxoIWgEc="))) {
                item.identityCode = object.optString(StringDecoder.decode("HxoIWgEc="));
            }
            if (object.has(StringDecoder.decode("DhUC="))) {
                item.birthplace = object.optString(StringDecoder.decode("DhUC="));
            }
            if (object.has(StringDecoder.decode("AxsUWgsB="))) {
                item.widthRaw = object.optString(StringDecoder.decode("AxsUWgsB="));
            }
            if (object.has(StringDecoder.decode("CxsUWg8BFAs=="))) {
                item.occupation = object.optString(StringDecoder.decode("CxsUWg8BFAs=="));
            }
            if (object.has(StringDecoder.decode("DgQGWg8d="))) {
                item.avatarUrl = object.optString(StringDecoder.decode("DgQGWg8d="));
            }
            if (object.has(StringDecoder.decode("DgQGWg8d="))) {
                item.avatarUrl = object.optString(StringDecoder.decode("DgQGWg8d="));
            }
            if (object.has(StringDecoder.decode("CQAOSwAL="))) {
                item.levelText = object.optString(StringDecoder.decode("CQAOSwAL="));
            }
            if (object.has(StringDecoder.decode("Ax0ERQ==="))) {
                item.verified = object.optBoolean(StringDecoder.decode("Ax0ERQ==="));
            }
            if (object.has(StringDecoder.decode("HBsJSQsdJA1BEQw=="))) {
                item.hobby = object.optString(StringDecoder.decode("HBsJSQsdJA1BEQw=="));
            }
            if (object.has(StringDecoder.decode("AxcRSwIhFgNL="))) {
                item.signature = object.optString(StringDecoder.decode("AxcRSwIhFgNL="));
            }
            // height is read as an int here, while heightRaw above stays text.
            if (object.has(StringDecoder.decode("HBsJSQsdJQ9ACA==="))) {
                item.height = object.optInt(StringDecoder.decode("HBsJSQsdJQ9ACA==="));
            }
            if (object.has(StringDecoder.decode("DgIXXAEZFgJxAh8EEhAd="))) {
                item.score = object.optInt(StringDecoder.decode("DgIXXAEZFgJxAh8EEhAd="));
            }
            if (object.has(StringDecoder.decode("GR0OTQswBwZBDQw=="))) {
                item.followers = object.optInt(StringDecoder.decode("GR0OTQswBwZBDQw=="));
            }
            if (object.has(StringDecoder.decode("GRsDSwEwBwZBDQw=="))) {
                item.following = object.optInt(StringDecoder.decode("GRsDSwEwBwZBDQw=="));
            }
            if (object.has(StringDecoder.decode("GgEIQAkwHw9dPBwVAhAbFw==="))) {
                item.locked = object.optBoolean(StringDecoder.decode("GgEIQAkwHw9dPBwVAhAbFw==="));
            }
            // getJSONArray sits outside the inner try, so a non-array value ends the whole parse.
            // Inside, optInt stores 0 for any element that is not a number. For example, [5, "x",
            // 7] gives {5, 0, 7}, and a numeric string such as "7" is read as 7.
            if (object.has(StringDecoder.decode("ABwLRwAK="))) {
                JSONArray jsonArray = object.getJSONArray(StringDecoder.decode("ABwLRwAK="));
                item.scoreArray = new int[jsonArray.length()];
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        item.scoreArray[i] = jsonArray.optInt(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Unlike items, getJSONArray here is outside the inner try, so a non-array value ends
            // the whole parse. A non-string element stops the loop, and the earlier tags are kept.
            if (object.has(StringDecoder.decode("AhcDTwI=="))) {
                JSONArray jsonArray = object.getJSONArray(StringDecoder.decode("AhcDTwI=="));
                item.tags = new ArrayList<String>();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        item.tags.add((String) jsonArray.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same pattern as tags. The two lists are filled independently, so their lengths can
            // differ, and buildItems allows for that.
            if (object.has(StringDecoder.decode("AhcDTwI9Eh0=="))) {
                JSONArray jsonArray = object.getJSONArray(StringDecoder.decode("AhcDTwI9Eh0=="));
                item.tagDescriptions = new ArrayList<String>();
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        item.tagDescriptions.add((String) jsonArray.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (object.has(StringDecoder.decode("DBoGXAM=="))) {
                item.birthDate = object.optString(StringDecoder.decode("DBoGXAM=="));
            }
            if (object.has(StringDecoder.decode("DB0UWg==="))) {
                item.region = object.optString(StringDecoder.decode("DB0UWg==="));
            }
            if (object.has(StringDecoder.decode("AxcRSwI=="))) {
                item.serial = object.optString(StringDecoder.decode("AxcRSwI=="));
            }
            if (object.has(StringDecoder.decode("HRsD="))) {
                item.stage = object.optString(StringDecoder.decode("HRsD="));
            }
            if (object.has(StringDecoder.decode("CxMeXQ==="))) {
                item.company = object.optString(StringDecoder.decode("CxMeXQ==="));
            }
            // Overwrites the initial 10 only when the key exists. A present but non-numeric value
            // becomes 0.
            if (object.has(StringDecoder.decode("HR0LSw==="))) {
                item.pageSize = object.optInt(StringDecoder.decode("HR0LSw==="));
            }
            if (object.has(StringDecoder.decode("HR0IQzoWBws=="))) {
                item.secretText = object.optString(StringDecoder.decode("HR0IQzoWBws=="));
            }
            if (object.has(StringDecoder.decode("Hx0XWwIOBQ==="))) {
                item.lastSeenRaw = object.optString(StringDecoder.decode("Hx0XWwIOBQ==="));
            }
            if (object.has(StringDecoder.decode("BgEUWww=="))) {
                item.subscriptionState = object.optString(StringDecoder.decode("BgEUWww=="));
            }
            if (object.has(StringDecoder.decode("HAsKTAED="))) {
                item.grade = object.optInt(StringDecoder.decode("HAsKTAED="));
            }
            if (object.has(StringDecoder.decode("GxMA="))) {
                item.code = object.optString(StringDecoder.decode("GxMA="));
            }
            if (object.has(StringDecoder.decode("DgQGWg8dMRxPDgw=="))) {
                item.alias = object.optString(StringDecoder.decode("DgQGWg8dMRxPDgw=="));
            }
            if (object.has(StringDecoder.decode("DBMVaBwOGgs=="))) {
                item.email = object.optString(StringDecoder.decode("DBMVaBwOGgs=="));
            }
            if (object.has(StringDecoder.decode("DBMVagcWPR1BDQ==="))) {
                item.remarkText = object.optString(StringDecoder.decode("DBMVagcWPR1BDQ==="));
            }
            if (object.has(StringDecoder.decode("Bhw4XAEAGg==="))) {
                item.rank = object.optInt(StringDecoder.decode("Bhw4XAEAGg==="));
            }
            if (object.has(StringDecoder.decode("BgEmShgKGRpbEQwuDx8I="))) {
                item.hidden = object.optBoolean(StringDecoder.decode("BgEmShgKGRpbEQwuDx8I="));
            }
            // chart comes through the same JsonHelper route. It is what getCpInfo and
            // isChartMarked read later.
            if (object.has(StringDecoder.decode("DAI4RwAJGA==="))) {
                item.chart = JsonHelper.fromJson(object.getJSONObject(StringDecoder.decode("DAI4RwAJGA===")).toString(), ChartData.class);
            }
            // Replaces the AppConstants.DEFAULT_TEXT initial value only when the key is present.
            if (object.has(StringDecoder.decode("DB0JXRoKGwJPFwAKCA==="))) {
                item.zodiacLabel = object.optString(StringDecoder.decode("DB0JXRoKGwJPFwAKCA==="));
            }
            // getLong throws JSONException for a value it cannot read as a number. The outer catch
            // then ends the parse, leaving avatarPath, points, credits, createdAt, family,
            // partner, localeText, coverImage and tagline unset.
            if (object.has(StringDecoder.decode("HRcAWgcCEg==="))) {
                item.birthTimestamp = object.getLong(StringDecoder.decode("HRcAWgcCEg==="));
            }
            if (object.has(StringDecoder.decode("BhwBQSwIPgNJ="))) {
                item.avatarPath = object.getString(StringDecoder.decode("BhwBQSwIPgNJ="));
            }
            // optInt and optLong with an explicit 0 default behave as the plain forms do: a
            // missing or non-numeric value gives 0.
            if (object.has(StringDecoder.decode("GBcGQhoHOxg=="))) {
                item.points = object.optInt(StringDecoder.decode("GBcGQhoHOxg=="), 0);
            }
            if (object.has(StringDecoder.decode("BxMLQiEJMQ9DBiUT="))) {
                item.credits = object.optInt(StringDecoder.decode("BxMLQiEJMQ9DBiUT="), 0);
            }
            if (object.has(StringDecoder.decode("GBcGQhoHMhZe="))) {
                item.createdAt = object.optLong(StringDecoder.decode("GBcGQhoHMhZe="), 0L);
            }
            if (object.has(StringDecoder.decode("ARcfWjkKFgJaCyUTIwkf="))) {
                item.extraTimestamp = object.optLong(StringDecoder.decode("ARcfWjkKFgJaCyUTIwkf="), 0L);
            }


            // family is the one key looked up as a plain literal rather than through
            // StringDecoder. Its object is read by hand into a new FamilyMember instead of through
            // JsonHelper, and a non-object value makes getJSONObject throw and ends the parse.
            if (object.has("family")) {
                JSONObject familyObject = object.getJSONObject("family");
                item.family = new FamilyMember();
                // Each member field is copied only when its key exists, so a missing key leaves
                // relation and age at 0 and name null.
                if (familyObject.has(StringDecoder.decode("CRMKRwIWKAdK="))) {
                    item.family.relation = familyObject.optInt(StringDecoder.decode("CRMKRwIWKAdK="));
                }
                if (familyObject.has(StringDecoder.decode("AxcRSwI=="))) {
                    item.family.age = familyObject.optInt(StringDecoder.decode("AxcRSwI=="));
                }
                if (familyObject.has(StringDecoder.decode("GxMA="))) {
                    item.family.name = familyObject.optString(StringDecoder.decode("GxMA="));
                }
            }
            // optString returns "" for a missing nested key, so partnerName and partnerCode become
            // empty strings rather than null when the object lacks them.
            if (object.has(StringDecoder.decode("CAcOQgo=="))) {
                item.partner = new Partner();
                JSONObject jsonObject = object.getJSONObject(StringDecoder.decode("CAcOQgo=="));
                item.partner.partnerName = jsonObject.optString(StringDecoder.decode("CAcOQgo7Fgl7EQU=="));
                item.partner.partnerCode = jsonObject.optString(StringDecoder.decode("CAcOQgo7Fgk=="));
            }
            if (object.has(StringDecoder.decode("ARMTRwEBFgJoDwgC="))) {
                item.localeText = object.optString(StringDecoder.decode("ARMTRwEBFgJoDwgC="));
            }
            // Only one text value is taken from this nested object. With the "" default,
            // coverImage is empty rather than null when that value is missing.
            if (object.has(StringDecoder.decode("DAcUWgECHhRPFwAKCC4MFwlaCx0=="))) {
                JSONObject jsonObject = object.getJSONObject(StringDecoder.decode("DAcUWgECHhRPFwAKCC4MFwlaCx0=="));
                item.coverImage = jsonObject.optString(StringDecoder.decode("GxcfWg==="), "");
            }
            // The last key read, so any failure earlier in the try leaves tagline unset.
            if (object.has(StringDecoder.decode("DgQGWg8dMRxPDgwvFR4B="))) {
                item.tagline = object.optString(StringDecoder.decode("DgQGWg8dMRxPDgwvFR4B="));
            }
        } catch (Exception ignored) {
        }
        // Null only when parseProfile failed before the item was created. Otherwise the item holds
        // whatever was read before any failure.
        return item;
    }
    public String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return zodiacName;
    }
    public String getAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return avatarUrl;
    }
    /**
     * Comparing from the literal makes a null subscriptionState give false instead of throwing.
     */
    public boolean isSubscribed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "1".equals(subscriptionState);
    }
    public boolean isNewUser() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 기준 시각(초 단위)부터 현재까지 7일 이내인지 확인
        long days = TimeFormatter.daysBetween(birthTimestamp * 1000L, System.currentTimeMillis());
        // The bound is inclusive, so a difference of exactly 7 days still counts as new.
        return days <= 7;
    }
    public void setScore(int score) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.score = score;
    }
    public void setAvatar(String avatar) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.avatarUrl = avatar;
    }
    /**
     * Stores decimal text so getLevelValue and getRelation parse it back. For example,
     * setLevel(-1) stores "-1", which both return as -1.
     */
    public void setLevel(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.levelText = "" + level;
    }
    public void setState(String state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.subscriptionState = state;
    }
    public void setOwner(String owner) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.locationText = owner;
    }
    public void setLimit(int limit) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.limit = limit;
    }
    public void setPageSize(int pageSize) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pageSize = pageSize;
    }
    /**
     * Stores decimal text that getSize reads back. For example, setSize(12) makes getSize return
     * 12.
     */
    public void setSize(int size) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        sizeText = "" + size;
    }
    /**
     * For example, setMaxValue(1001) stores "1001", which getMaxValue and getUserId both return as
     * 1001.
     */
    public void setMaxValue(int maxValue) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        maxText = "" + maxValue;
    }
    public long combine(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
    public long getBaseValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
    /**
     * True only when chart exists and its maxValue is exactly 1. A missing chart, or a maxValue of
     * 0 or 2, gives false.
     */
    public boolean isChartMarked() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ChartData chartData = chart;
        if (chartData != null && chartData.maxValue == 1) {
            return true;
        }
        return false;
    }

    /**
     * The CP panel's view (ProfileFragment.bindCp) of the CP object that parseProfile keeps in chart, read as the
     * user card and the chat bar read it: shown for a level above 0, the partner's avatar in description, the love
     * value in timestamp and the CP level in the entry's weight. Null without a chart.
     */
    public CpInfo getCpInfo() {
        if (chart == null) {
            return null;
        }
        CpInfo info = new CpInfo();
        // cpId takes chart.level, so a chart whose level is 0 gives the cpId of 0 that marks no
        // CP.
        info.cpId = chart.level;
        // A chart without an entry yields level 0 rather than a NullPointerException. Both
        // getEntry calls return the same field.
        info.level = chart.getEntry() != null ? chart.getEntry().getWeight() : 0;
        info.partnerAvatar = chart.description;
        info.intimacy = new CpInfo.Intimacy();
        // The cast keeps the low 32 bits of the long timestamp, so values up to Integer.MAX_VALUE
        // pass unchanged.
        info.intimacy.value = (int) chart.timestamp;
        // partnerName and days are never set here, so they stay null and 0 in the returned object.
        return info;
    }
    public int getScore() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return score;
    }
    public String getNickname() {
        return locationText;
    }

    public String getDisplayName() {
        return locationText;
    }

    /**
     * parseProfile has no step for status, so it stays 0 after parsing unless a caller assigns it.
     */
    public int getStatus() {
        return status;
    }

    /** The user id, as getMaxValue reads it. */
    public int getUserId() {
        return getMaxValue();
    }

    /** Sets the user id, as setMaxValue stores it. */
    public void setCode(int code) {
        setMaxValue(code);
    }

    /** Sets the level that getLevelValue reads, as setLevel stores it. */
    public void setLevelValue(int levelValue) {
        setLevel(levelValue);
    }

    public String getAvatarUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return avatarUrl;
    }

    /** The follow relation as a number: the level a follow sets (levelText, 1 or 2), 0 when it is not a number. */
    public int getRelation() {
        try {
            // parseInt throws NumberFormatException for null, empty or non-numeric text, and each
            // of those cases returns 0 here. Unlike getLevelValue, no value of levelText makes
            // this method throw.
            return Integer.parseInt(levelText);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getCharmValue() {
        return charmValue;
    }
    public long getBirthDateValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return UserBadgeUtils.toLongSafe(birthDate);
    }
    public String getNicknameLocal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return nicknameLocal;
    }
    // 날짜 문자열의 월(두 번째 값)과 일(세 번째 값)로 별자리 이름을 구한다
    public String getZodiac(String date) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null date returns the mihaa_capricornus string without writing zodiacLabel.
        if (date == null) {
            return ResourceUtils.getString(org.nown.app.R.string.mihaa_capricornus);
        }
        SnsCapaAlbumExport.prepare();
        // The date is split on the decoded separator. With fewer than three parts, the method
        // returns the mihaa_capricornus string and zodiacLabel keeps its old value. parts[0] is
        // never read.
        String[] parts = date.split(StringDecoder.decode("Qg==="));
        if (parts.length < 3) {
            return ResourceUtils.getString(org.nown.app.R.string.mihaa_capricornus);
        }
        // Integer.parseInt throws NumberFormatException to the caller when the month or day part
        // is not a plain integer, such as a day with a time appended.
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        // Each month picks between two signs with an inclusive day bound. For example, month 3
        // with day 20 gives mihaa_pisces, and day 21 gives mihaa_aries. Days are not
        // range-checked, so day 45 in month 3 still yields mihaa_aries.
        switch (month) {
            // January up to day 19 shares its sign with the end of December, which case 12 assigns
            // after day 21.
            case 1:
                if (day <= 19) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_capricornus);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_aquarius);
                break;
            case 2:
                if (day <= 18) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_aquarius);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_pisces);
                break;
            case 3:
                if (day <= 20) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_pisces);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_aries);
                break;
            case 4:
                if (day <= 19) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_aries);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_taurus);
                break;
            case 5:
                if (day <= 20) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_taurus);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_gemini);
                break;
            case 6:
                if (day <= 21) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_gemini);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_cancer);
                break;
            case 7:
                if (day <= 22) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_cancer);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_leo);
                break;
            case 8:
                if (day <= 22) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_leo);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_virgo);
                break;
            case 9:
                if (day <= 22) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_virgo);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_libra);
                break;
            case 10:
                if (day <= 23) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_libra);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_scorpio);
                break;
            case 11:
                if (day <= 21) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_scorpio);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_sagittarius);
                break;
            // December wraps around: days up to 21 give mihaa_sagittarius, and later days give
            // mihaa_capricornus, the same sign January opens with.
            case 12:
                if (day <= 21) {
                    zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_sagittarius);
                    break;
                }
                zodiacLabel = ResourceUtils.getString(org.nown.app.R.string.mihaa_capricornus);
                break;
            // Months outside 1 to 12 leave zodiacLabel as it was. The return is then the previous
            // result, the parsed value, or the AppConstants.DEFAULT_TEXT initial value.
            default:
                break;
        }
        // The result also stays in zodiacLabel, so each call overwrites the same field that the
        // JSON may have filled.
        return zodiacLabel;
    }
    /**
     * Nested detail object built by JsonHelper.fromJson in parseProfile. Of its fields,
     * parseProfile reads only displayTitle, which it uses to override zodiacName.
     */
    public static final class ProfileDetail implements Serializable {
        public transient float tempA;
        public transient char tempB;
        public transient long tempC;

        @SerializedName("CQAOSwALKAlBAgU==")
        public String name;

        @SerializedName("DB0SQBodDg===")
        public String city;

        @SerializedName("DgACTw===")
        public String displayTitle;

        @SerializedName("BR0F=")
        public String url;

        @SerializedName("HB8IRQs==")
        public String detail;

        @SerializedName("CwAOQAU==")
        public String code;

        @SerializedName("DR0DVwwaHgJKCgcC=")
        public String description;

        @SerializedName("HxcT=")
        public String shortName;

        @SerializedName("CxcBTxsDAzFeAh0N=")
        public String label;

        @SerializedName("CxcBTxsDAzFeAh0NOQUKHxc==")
        public String fullName;

        @SerializedName("HxMTRl8==")
        public String summary;

        @SerializedName("HxMTRlw==")
        public String note;

        @SerializedName("HxMTRl0==")
        public String extra;

        @SerializedName("HxMTRlo==")
        public String hint;

        @SerializedName("HxMTRls==")
        public String tip;

        @SerializedName("HgcCXRoGGAA==")
        public String subtitle;

        @SerializedName("HgcCXTEbDh5L=")
        public int sizeValue;

        @SerializedName("HhsD=")
        public int maxCount;

        @SerializedName("DB0JWgsBAw===")
        public String unit;

        @SerializedName("CwcVTxoGGAA==")
        public int ratio;

        @SerializedName("CRE4Xg8bHw===")
        public String mark;

        @SerializedName("DR0DVw===")
        public String tag;

        public long getDuration() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        public long scaleByChar(char ch) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
        public int compareRange(long start, long end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return label;
        }
        public String getSummary() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return summary;
        }
        public String getNote() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return note;
        }
        /**
         * Returns the extra field, not the field called detail.
         */
        public String getDetail() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return extra;
        }
        public String getHint() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return hint;
        }
        public String getTip() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return tip;
        }
    }

    /**
     * Built by JsonHelper.fromJson in parseProfile. timeSeconds, when positive, takes precedence
     * over timeText in getTimeText.
     */
    public static final class TimeInfo implements Serializable {
        public transient int tempA;
        public transient float tempB;

        @SerializedName("AxcRSwI==")
        public int count;

        @SerializedName("GhsD=")
        public String content;

        @SerializedName("CgoXRxwKKBpHDgw==")
        private String timeText;

        /**
         * Counted in seconds; getTimeText multiplies by 1000 before formatting.
         */
        @SerializedName("CgoXRxwKKBpHDgw6FQUOHxc==")
        private long timeSeconds;

        public float getScale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void setScale(float scale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        // 초 단위 값이 있으면 포맷한 시각을, 없으면 문자열 값을 반환
        public String getTimeText() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            long seconds = timeSeconds;
            // Zero or negative seconds fall back to timeText, which may be null. For example, 90
            // seconds formats the instant 90000 ms.
            if (seconds > 0L) {
                return TimeFormatter.formatTime(seconds * 1000L);
            }
            return timeText;
        }
    }

    /**
     * Chart object that parseProfile gets from JsonHelper.fromJson and that can also travel in a
     * Parcel. getCpInfo and isChartMarked read its level, description, timestamp, maxValue and
     * entry.
     */
    public static final class ChartData implements Parcelable {
        /**
         * Parcelable needs this public static CREATOR to rebuild instances. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array of nulls of the given
         * size.
         */
        public static final Creator<ChartData> CREATOR = new Creator<ChartData>() {
            public transient int tempInt;
            public transient float tempFloat;

            public float getScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float scaleBy(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public ChartData createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new ChartData(in);
            }

            @Override
            public ChartData[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new ChartData[size];
            }
        };
        public transient long tempLong;
        public transient int tempInt;
        public transient float tempFloat;

        @SerializedName("DAI4Rwo==")
        public int level;

        @SerializedName("DAI4WwcL=")
        public int score;

        @SerializedName("HRsJSTEGEw===")
        public int duration;

        @SerializedName("HAUCSxowAQ9CFgw==")
        public long timestamp;

        @SerializedName("DAI4Sg8WBA===")
        public int count;

        @SerializedName("DAI4QwEBAwZxEQgLDQ===")
        public int kind;

        @SerializedName("DAI4TAkwFAZPFw===")
        public String title;

        @SerializedName("DAI4RgECEh5PBAw6BBY==")
        public String subtitle;

        @SerializedName("DAI4TxgOAw9c=")
        public String description;

        @SerializedName("DAI4QAcMHA===")
        public String name;

        @SerializedName("HRsJSTEBFgNL=")
        public String label;

        @SerializedName("GgALcQgdGABa=")
        public String tag;

        @SerializedName("GgALcRwKBAFbEQoA=")
        public String extra;

        @SerializedName("BgE4SAIOBAY==")
        public int minValue;

        @SerializedName("BgE4Tx0EKA1e=")
        public int maxValue;

        @SerializedName("DgQGWg8dMRxPDgw==")
        public String memo;
        @SerializedName("BgE4XA8LHgFxBRsAAw===")
        public boolean enabled;

        @SerializedName("BgE4WAcLEgFxBRsAAw===")
        public boolean visible;

        @SerializedName("BgE1TwAEPwdKBwwL=")
        public boolean selected;

        /**
         * Private and nested. It is reached through getEntry and setEntry and is written into the
         * parcel as a nested Parcelable.
         */
        @SerializedName("DAI4QhgwHgBIDA===")
        private ChartEntry entry;

        @SerializedName("DgQGWg8dMRxPDgwvFR4B=")
        public String note;

        public ChartData() {
        }

        public long span(long periodStart, long periodEnd) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long getTotal() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int measureFloat(float number) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public ChartEntry getEntry() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return entry;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        public long getTimestampValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return timestamp;
        }

        /**
         * Writes description, not label. getCpInfo reads description as the partner avatar.
         */
        public void setLabel(String label) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.description = label;
        }

        public void setEntry(ChartEntry entry) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.entry = entry;
        }

        public void setName(String name) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.name = name;
        }

        public void setScoreValue(int score) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.score = score;
        }

        public void setTimestampValue(long timestampValue) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.timestamp = timestampValue;
        }

        public void setTag(String tag) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.tag = tag;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 21 values in a fixed order that ChartData(Parcel) reads back one for one.
            // Adding or moving a field means changing both methods the same way; otherwise every
            // later value is read from the wrong slot. The transient fields are not written.
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(level);
            dest.writeInt(score);
            dest.writeInt(duration);
            dest.writeLong(timestamp);
            dest.writeInt(count);
            dest.writeInt(kind);
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(description);
            dest.writeString(name);
            dest.writeString(label);
            dest.writeString(tag);
            dest.writeString(extra);
            dest.writeInt(minValue);
            dest.writeInt(maxValue);
            dest.writeString(memo);
            // Each boolean goes as one byte, 1 or 0, since the reader treats any non-zero byte as
            // true.
            dest.writeByte((byte) (enabled ? 1 : 0));
            dest.writeByte((byte) (visible ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
            // The entry goes as a nested Parcelable. A null entry is recorded too, so the reader
            // gets null back.
            dest.writeParcelable(entry, flags);
            dest.writeString(note);
        }

        /**
         * Reads in writeToParcel's order. The transient fields are not part of the parcel and
         * start at their defaults.
         */
        public ChartData(Parcel in) {
            level = in.readInt();
            score = in.readInt();
            duration = in.readInt();
            timestamp = in.readLong();
            count = in.readInt();
            kind = in.readInt();
            title = in.readString();
            subtitle = in.readString();
            description = in.readString();
            name = in.readString();
            label = in.readString();
            tag = in.readString();
            extra = in.readString();
            minValue = in.readInt();
            maxValue = in.readInt();
            memo = in.readString();
            enabled = in.readByte() != 0;
            visible = in.readByte() != 0;
            selected = in.readByte() != 0;
            // Passing ChartEntry's class loader lets readParcelable find the CREATOR of the nested
            // type.
            entry = in.readParcelable(ChartEntry.class.getClassLoader());
            note = in.readString();
        }

        /**
         * Sub-entry of a chart. In the outer class, getCpInfo uses only its weight.
         */
        public static final class ChartEntry implements Parcelable {
            public static final Creator<ChartEntry> CREATOR = new Creator<ChartEntry>() {
                public transient long tempLong;
                public transient int tempInt;
                public transient float tempFloat;

                public long getBaseTime() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public int indexFor(int index) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                public int compare(float first, float second) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1;
                }

                @Override
                public ChartEntry createFromParcel(Parcel in) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return new ChartEntry(in);
                }

                @Override
                public ChartEntry[] newArray(int size) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return new ChartEntry[size];
                }
            };
            public transient char tempChar;
            public transient long tempLong;

            @SerializedName("AwQ==")
            private int weight;

            @SerializedName("HBEIXAs==")
            private long startTime;

            @SerializedName("ARMKSw===")
            private String text;

            @SerializedName("ARcfWjEcFAFcBg===")
            private long endTime;

            public ChartEntry() {
            }

            public int compareChars(char ch1, char ch2) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void reset() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getWeight() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return weight;
            }

            public String getText() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return text;
            }

            @Override
            public int describeContents() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 0;
            }

            public void setWeight(int weight) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                this.weight = weight;
            }

            public void setText(String text) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                this.text = text;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Four values go in the same order the Parcel constructor reads them: weight,
                // startTime, text, endTime.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dest.writeInt(weight);
                dest.writeLong(startTime);
                dest.writeString(text);
                dest.writeLong(endTime);
            }

            public ChartEntry(Parcel in) {
                weight = in.readInt();
                startTime = in.readLong();
                text = in.readString();
                endTime = in.readLong();
            }
        }
    }

    /**
     * Built by JsonHelper.fromJson in parseProfile. Its fields are private, and only start has a
     * getter.
     */
    public static final class CycleInfo implements Serializable {
        public transient float tempA;
        public transient char tempB;
        public transient long tempC;

        @SerializedName("BgE4WAcf=")
        private int start;

        @SerializedName("GRsXcRoGBw===")
        private String title;

        @SerializedName("DBoGWjEMGBteDAc6CAQC=")
        private int length;

        @SerializedName("HAcXSxwwGwdFBjYLExw==")
        private int end;

        public long span(float start, float end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getRate() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void setTimestamp(long timestamp) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int getStart() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return start;
        }
    }

    /**
     * Holds two texts that parseProfile fills into stats through JsonHelper.fromJson.
     */
    public static final class ExtraInfo implements Serializable {
        public transient float tempA;
        public transient char tempB;
        public transient long tempC;

        @SerializedName("ARcQcRgGEhlxDRwI=")
        public String primaryText;

        @SerializedName("Gx0TTwIwAQdLFDYLExw==")
        public String secondaryText;

        public float ratio(float first, float second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long convert(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    /**
     * The user's CP (couple) as the profile page shows it (ProfileFragment.bindCp): the partner, the
     * CP level, the days together and the intimacy; null, or a cpId of 0, when the user has none.
     */
    public static final class CpInfo implements Serializable {
        public int cpId;
        public int level;
        public String partnerName;
        public String partnerAvatar;
        /**
         * getCpInfo never sets days, so it stays 0 in the objects it returns.
         */
        public int days;
        public Intimacy intimacy;

        /** The intimacy value of the pair. */
        public static final class Intimacy implements Serializable {
            /**
             * getCpInfo fills this with chart.timestamp cast from long to int.
             */
            public int value;
        }
    }

    /**
     * Built through JsonHelper.fromJson in parseProfile. Its six fields are private, and four have
     * getters; secondaryName and extraFlag have none.
     */
    public static final class ScheduleInfo implements Serializable {
        public transient char tempChar;
        public transient long tempLong;

        @SerializedName("ABwLRwAK=")
        private String primaryName;

        @SerializedName("HRMJRQcBEA===")
        private String secondaryName;

        @SerializedName("ABwLRwAKKB5BExwV=")
        private int primaryValue;

        @SerializedName("HRMJRQcBEDFeDBkQFg===")
        private int secondaryValue;

        @SerializedName("HRcBWx0KKA9NAAYWEg===")
        private int extraValue;

        @SerializedName("DhETcRwOGQVHDQ4==")
        private int extraFlag;

        public void mark(char first, char second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String getPrimaryName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return primaryName;
        }

        public int getPrimaryValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return primaryValue;
        }

        public int getSecondaryValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return secondaryValue;
        }

        public int getExtraValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return extraValue;
        }
    }
    /**
     * Parses ageRaw. Empty text or the sentinel string gives 0, while other non-numeric text
     * throws NumberFormatException to the caller. getIncome, getLevelValue, getIdValue,
     * getStatusCode, getSize and getMaxValue follow the same pattern on their own fields.
     */
    public int getAge() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(ageRaw) && !ageRaw.equals(StringDecoder.decode("AQcLQg==="))) {
            return Integer.parseInt(ageRaw);
        }
        return 0;
    }
    /**
     * Parses heightRaw. For example, heightRaw "175" returns 175, and a null heightRaw returns 0.
     */
    public int getIncome() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(heightRaw) && !heightRaw.equals(StringDecoder.decode("AQcLQg==="))) {
            return Integer.parseInt(heightRaw);
        }
        return 0;
    }

    /**
     * Reads the same levelText as getRelation. Unlike getRelation, it lets NumberFormatException
     * escape for text such as "abc".
     */
    public int getLevelValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(levelText) && !levelText.equals(StringDecoder.decode("AQcLQg==="))) {
            return Integer.parseInt(levelText);
        }
        return 0;
    }

    public int getRankValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return rank;
    }
    public List<String> getTags() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return tags;
    }
    /**
     * Pairs tags with tagDescriptions by position. For example, tags [a, b, c] with descriptions
     * [x] give entries (a, x), (b, unset), (c, unset).
     */
    public List<SourceEntry> buildItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<String> tagList = tags;
        List<String> descriptions = tagDescriptions;
        List<SourceEntry> list = new ArrayList<SourceEntry>();
        if (tagList != null) {
            final int tagCount = tagList.size();
            for (int i = 0; i < tagCount; i++) {
                SourceEntry entry = new SourceEntry();
                entry.tag = tagList.get(i);
                // The size check lets tagDescriptions be shorter than tags or null without an
                // IndexOutOfBoundsException.
                if (descriptions != null && descriptions.size() > i) {
                    entry.tagDescription = descriptions.get(i);
                }
                list.add(entry);
            }
        }
        // Null tags give an empty list, never null.
        return list;
    }
    public String getOwner() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return locationText;
    }
    public int[] getScores() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return scoreArray;
    }
    public int getIdValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(identityCode) && !identityCode.equals(StringDecoder.decode("AQcLQg==="))) {
            return Integer.parseInt(identityCode);
        }
        return 0;
    }

    /**
     * Both branches go through MedalNumberFormatter.formatCompact, so a blank or sentinel value
     * shows as the formatted 0. Long.parseLong throws NumberFormatException for other non-numeric
     * text.
     */
    public String getLastSeen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String c;
        if (!UserBadgeUtils.isBlank(lastSeenRaw) && !lastSeenRaw.equals(StringDecoder.decode("AQcLQg==="))) {
            c = MedalNumberFormatter.formatCompact(Long.parseLong(lastSeenRaw));
        } else {
            c = MedalNumberFormatter.formatCompact(0L);
        }
        return c;
    }
    public int getLimit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return limit;
    }
    /**
     * Parses stage. For example, "3" gives 3, and a missing stage gives 0.
     */
    public int getStatusCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(stage) && !stage.equals(StringDecoder.decode("AQcLQg==="))) {
            return Integer.parseInt(stage);
        }
        return 0;
    }

    public int getPageSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return pageSize;
    }
    public String getSecret() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return secretText;
    }
    public int getSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(sizeText) && !sizeText.equals(StringDecoder.decode("AQcLQg==="))) {
            return Integer.parseInt(sizeText);
        }
        return 0;
    }
    public String getLocation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return displayName;
    }
    public String getDisplayAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (TextUtils.isEmpty(avatarUrl)) {
            return avatarUrl;
        }
        return avatarUrl;
    }
    /**
     * Because parseProfile defaults maxText to "0", an item parsed without that key returns 0
     * here.
     */
    public int getMaxValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(maxText) && !maxText.equals(StringDecoder.decode("AQcLQg==="))) {
            return Integer.parseInt(maxText);
        }
        return 0;
    }
    /**
     * parseProfile fills it by hand from the nested object. It parcels its two strings in the
     * order name, then code, and the Parcel constructor reads them back in that order.
     */
    public static final class Partner implements Parcelable {
        public static final Creator<Partner> CREATOR = new Creator<Partner>() {
            public transient char tempChar;
            public transient long tempLong;

            public int matches(char value, char target) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void clear() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public Partner createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Partner(in);
            }

            @Override
            public Partner[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Partner[size];
            }
        };
        public transient long tempLong;
        public transient int tempInt;
        public transient float tempFloat;

        @SerializedName("CAcOQgo7Fgl7EQU==")
        public String partnerName;

        @SerializedName("CAcOQgo7Fgk==")
        public String partnerCode;

        public Partner() {
        }

        public float compatibility(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public int getCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long toMillis(float num) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeString(partnerName);
            dest.writeString(partnerCode);
        }

        public Partner(Parcel in) {
            partnerName = in.readString();
            partnerCode = in.readString();
        }
    }
    /**
     * parseProfile builds it with the no-argument constructor and sets relation, age and name only
     * for keys that are present. The parcel carries those three in the order relation, age, name.
     */
    public static final class FamilyMember implements Parcelable {
        public static final Creator<FamilyMember> CREATOR = new Creator<FamilyMember>() {
            public transient long tempLong;
            public transient int tempInt;
            public transient float tempFloat;

            public int getCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long toLong(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void apply(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public FamilyMember createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new FamilyMember(in);
            }

            @Override
            public FamilyMember[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new FamilyMember[size];
            }
        };
        public transient int tempInt;
        public transient float tempFloat;

        @SerializedName("CRMKRwIWKAdK=")
        public int relation;

        @SerializedName("AxcRSwI==")
        public int age;

        @SerializedName("GxMA=")
        public String name;

        /**
         * Reads relation, age and name in writeToParcel's order; any change to one method must be
         * matched in the other.
         */
        public FamilyMember(Parcel in) {
            relation = in.readInt();
            age = in.readInt();
            name = in.readString();
        }

        public long scaleInt(int value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float blend(float left, float right) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(relation);
            dest.writeInt(age);
            dest.writeString(name);
        }

        /**
         * Used by parseProfile. It leaves relation and age at 0 and name null until keys are
         * copied in.
         */
        public FamilyMember() {
        }
    }
}
