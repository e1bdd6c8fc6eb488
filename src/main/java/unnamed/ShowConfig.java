/*
 * Carries one flat configuration that mixes presentation, animation and gift data, filled by Gson
 * and marked Serializable. Fields with SerializedName take their JSON key from the annotation;
 * every other non-transient field, including mode and the gift fields, is matched by its own Java
 * name, so renaming one of those changes which JSON key it reads. Getters and setters cover only
 * some private fields; public fields are read and written directly. Transient fields are skipped
 * by both Gson and Java serialization.
 */
package unnamed;

import androidx.core.util.Pair;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import unnamed.ItemListPayload;
import subarea.filepath.frames.launguage.bach.securing.gamelivecore.VfxModel;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ShowConfig implements Serializable {

    /**
     * The key comes from the annotation, so this field and each annotated field below can be
     * renamed in code without affecting parsing.
     */
    @SerializedName("CwAGWTY2=")
    public String name;

    @SerializedName("HwAOTQs==")
    private int priority;

    @SerializedName("ARMKSw===")
    private String title;

    @SerializedName("CBsD=")
    private int depth;

    @SerializedName("DRsD=")
    private String label;

    @SerializedName("HRcUQRsdFAtxFhsJ=")
    private String subtitle;

    @SerializedName("HRcUQRsdFAtxCg0d=")
    private String description;

    @SerializedName("GhsDXQ===")
    public String type;

    @SerializedName("DB0JWgcBAgFbEA===")
    public String icon;

    @SerializedName("DB0JWgcBAgFbEDYQFB0==")
    public String target;

    @SerializedName("GgAL=")
    private String code;

    @SerializedName("BxsDSzEYHgBKDB4==")
    private int count;

    @SerializedName("DB0JWgcBAgFbEDsABBAMGQ===")
    public int order;

    @SerializedName("HwAOVAswAxdeBg===")
    public int rank;

    @SerializedName("DB0JWgcBAgFbEDwLDwAaFy5K=")
    public String extra;

    @SerializedName("HwAOVAswFAFHDRo==")
    public long timestamp;

    @SerializedName("HwAOVAswGwtYBgU==")
    public int columns;

    @SerializedName("HwAOVAswBwtcAAwLEg===")
    public int height;

    @SerializedName("HRcFTw0EKBpXEww==")
    public int offset;

    @SerializedName("AQcK=")
    public int index;

    @SerializedName("AwcERRcwFQFW=")
    public int groupId;

    @SerializedName("DRsJSjEaHgo==")
    public int linkType;

    @SerializedName("HB0SXA0K=")
    public int sourceType;

    /**
     * If the key is absent, Gson leaves this null, so callers must check for null before
     * iterating.
     */
    @SerializedName("HRcFTw0ENAFHDRo==")
    public List<ItemListPayload> payloads;

    @SerializedName("AxsKRxo==")
    public int margin;

    @SerializedName("HAcVXgIaBA===")
    public int padding;

    @SerializedName("CR0VQw8bOgtcBAw==")
    public List<VfxModel> vfxList;

    @SerializedName("DR0fcRoWBws==")
    public int spacing;

    @SerializedName("HAQATzEbDh5L=")
    public int alignment;

    @SerializedName("HAQATzEaBQI==")
    public String category;

    @SerializedName("HAQATzEKDx5HEQw==")
    public long duration;

    @SerializedName("CwAGWTwOAwdB=")
    public float opacity;

    @SerializedName("Ah0DSwI==")
    public int status;

    @SerializedName("HAcFcQcCFglL=")
    public String caption;

    @SerializedName("HwAITQscBA===")
    public int slot;

    @SerializedName("BgEmQgIiHg0==")
    public int limit;

    /**
     * Has no annotation, so Gson reads it from a key named mode; when that key is absent, 1 stays,
     * because Gson builds the object through the default constructor first.
     */
    public int mode = 1;

    /**
     * Transient: dropped by Gson and Java serialization alike, so these come back as 0 or the null
     * character.
     */
    public transient float scale;
    public transient long stamp;
    public transient char flag;

    @SerializedName("CwcVTxoGGAB6CgQA=")
    public float ratio;

    @SerializedName("DB4OSwAbJBhJAi0cCBACGwRd=")
    public Pair<HashMap<String, AnimationPlayer.ImageInfo>, HashMap<String, AnimationPlayer.TextInfo>> ratioMap;

    @SerializedName("DB4OSwAbIQdKBgYhHx8OHw5NHQ===")
    public HashMap<String, AnimationPlayer.VideoInfo> detailMap;

    // Gift fields that the room, queue and animation code read.
    public float weight;
    /**
     * This field and those after it have no annotation, so each takes its JSON key from its own
     * name; a missing key leaves primitives at 0 and references null.
     */
    public int delaySeconds;
    public int allMic;
    public int amount;
    public String displayText;
    public float distance;
    public String effectKey;
    public String effectPath;
    public String effectUrl;
    public int giftId;
    public int giftType;
    public String imageUrl;
    public List<Object> items;
    public int kind;
    public int level;
    public String message;
    public float overlayRatio;
    public String overlayUrl;
    public int pendingFlag;
    public List<ItemListPayload> rebates;
    public String receiverIds;
    public int sendType;
    public int showType;
    public String targetIds;
    public int targetType;
    public String uids;
    public String uniqueId;
    public String url;

    public String getName() {
        return name;
    }

    /**
     * Returns icon, not target; callers wanting the other link field read target directly.
     */
    public String getIconUrl() {
        return icon;
    }

    /**
     * Leaves scale and every other field unchanged; mul is not read.
     */
    public void setScale(float mul) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Compares nothing and returns nothing; both arguments are ignored.
     */
    public void compareChars(char a, char b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Resets no field; the object keeps all of its current values.
     */
    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Depth has no setter in this class, so only parsing assigns it.
     */
    public int getDepth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return depth;
    }

    public int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return count;
    }

    public String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return title;
    }

    public String getSubtitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return subtitle;
    }

    public String getCategory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return category;
    }

    public String getCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return code;
    }

    /**
     * Title and subtitle are the private fields with setters, so they alone can change after
     * parsing, unlike depth, count, category and code.
     */
    public void setTitle(String title) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.subtitle = subtitle;
    }
}
