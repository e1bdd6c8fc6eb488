/*
 * Holds one record parsed by Gson, with each field bound to the JSON key in its @SerializedName
 * annotation. The nested Metrics, Section, Item and Layout2 objects are filled from JSON
 * sub-objects and arrays. Keys absent from the input leave Java defaults: null for strings, lists
 * and Integer, 0 for int, false for boolean. Fields marked transient are skipped by both Gson and
 * Java serialization, so after parsing they hold only their defaults. Identity rests on recordId
 * alone through equals and hashCode, and getIdValue and getCountValue turn numeric text into ints.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RoomItem implements Serializable {
    /**
     * Gson matches the annotation value against the JSON key, not the Java field name. Fields can
     * be renamed freely, but changing any of these strings changes which input key fills the
     * field.
     */
    @SerializedName("HxsEcRsdGw===")
    private String detailUrl;
    @SerializedName("BgEgTwMK=")
    private boolean featured;
    @SerializedName("HR0ERQsbKBpPBDYQFB0==")
    public String description;
    @SerializedName("DQcLQgsbHgA==")
    private String bodyText;
    @SerializedName("AAUJSxw==")
    private String kind;
    @SerializedName("Gx0X=")
    private String quickLink;
    /**
     * Parsed from a nested JSON object into Layout2. It stays null when the key is missing, so
     * callers of getStatus must handle null.
     */
    @SerializedName("DgIXSw8dFgBNBg===")
    private Layout2 status;
    @SerializedName("HR0IQzENGBxKBhs==")
    private String bannerUrl;
    @SerializedName("BgElTwABEhw==")
    private boolean visible;
    /**
     * widthPx and the other public fields (description, subtitle, level, extraLabel, displayName,
     * secondaryText) can be written directly by any caller, bypassing the accessors.
     */
    @SerializedName("CBMKSz0bFhpbEA===")
    public int widthPx;
    @SerializedName("AwcDQQ===")
    private Metrics meta;
    @SerializedName("AAUJSxwhFgNL=")
    private String header;
    @SerializedName("CBMKSzEbGAFCPAcECxQ==")
    private String unitLabel;
    @SerializedName("AhsEcQMAEws==")
    private String pathSegment;
    public transient float zoomLevel;
    @SerializedName("DB0SQBodDiBPDgw==")
    public String subtitle;
    @SerializedName("AxsTWgIKKAlPDgw6EggfFw===")
    private int priority;
    public transient char separator2;
    @SerializedName("HRwGQwswFAA==")
    private String label;
    @SerializedName("GgIDTxoKKBpHDgw==")
    private String iconUrl;
    @SerializedName("HxMUXRkL=")
    private String categoryId;
    @SerializedName("DgACTw===")
    private String hintText;
    @SerializedName("Gx0TTwI==")
    private String source;
    @SerializedName("BgYCQzEbDh5L=")
    private int versionNumber;
    @SerializedName("GwsXSw===")
    private String group;
    @SerializedName("ABQBRw0GFgJxFxAVAw===")
    private String noteText;
    @SerializedName("GgECXA0BAw===")
    private int sizeValue;
    @SerializedName("Gx0XRw0==")
    private String joinKey;
    /**
     * Gson reads the generic List<Section> type to build one Section per array element. An empty
     * JSON array gives an empty list, and a missing key gives null.
     */
    @SerializedName("AxsUWg===")
    private List<Section> sections;
    @SerializedName("BxMUYhsMHBdsAg4==")
    private int limit;
    @SerializedName("GxMAcRsdGw===")
    private String subheader;
    @SerializedName("AxcRSwI7Fgk==")
    private String tag;
    /**
     * Numeric value held as text. It is read through getCountValue, which turns null, empty or one
     * fixed string into 0.
     */
    @SerializedName("CBMKSzEbDh5L=")
    private String countText;
    @SerializedName("Ax0GSjEbHgNL=")
    private String altText;
    /**
     * The only field used by equals and hashCode. It is stored as text and parsed to int only in
     * getIdValue.
     */
    @SerializedName("HRsD=")
    private String recordId;
    @SerializedName("DAACTxoKKBpHDgw==")
    private String summaryText;
    @SerializedName("BhwTXAE==")
    private String infoText;
    @SerializedName("BgEpSxk9GAFD=")
    private boolean enabled;
    @SerializedName("HAYGWhsc=")
    private String stateText;
    @SerializedName("DhYKRwAwGwdDCh0==")
    private String extraText;
    @SerializedName("GxMLRTEbGB5HAA===")
    private String remark;
    @SerializedName("GxsTQgs==")
    private String caption;
    public transient long stamp;
    @SerializedName("DhETcQIKAQtC=")
    public int level;
    @SerializedName("AxcRSwIwAw9JPBwXCg===")
    public String extraLabel;
    @SerializedName("ARMTRwEBFgJoDwgC=")
    public String displayName;
    @SerializedName("HR0IQzEMGBxLEQ===")
    public String secondaryText;
    @SerializedName("BgEmTRo==")
    private boolean active;
    @SerializedName("AxcRSwI==")
    private int rank;
    /**
     * Shares the Item type with Section.entries, and is null when the key is absent.
     */
    @SerializedName("ABwLRwAKKBtHBxo==")
    private List<Item> inlineItems;
    @SerializedName("HRwGQws==")
    private String alias;

    public float getScaleFactor() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    public String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return title;
    }

    @SerializedName("DhETcRoOEDFbEQU==")
    private String title;

    /**
     * Two items are equal when their recordId strings are equal, whatever their other fields hold,
     * and Objects.equals also makes two null recordIds equal. hashCode uses the same field, so
     * changing one method without the other breaks HashSet and HashMap lookups.
     */
    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RoomItem that = (RoomItem) obj;
        return java.util.Objects.equals(this.recordId, that.recordId);
    }

    public Layout2 getStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return status;
    }

    @SerializedName("DgQGWg8d=")
    private String code;

    public String getCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return code;
    }

    /**
     * Returns the list held by this object, not a copy, so adding or removing elements through the
     * result changes this item. It may be null when the key was absent.
     */
    public List<ActionPayload> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items;
    }

    public boolean isActive() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.active;
    }

    @SerializedName("DRMJQAsdOwddFw===")
    private List<ActionPayload> items;

    /**
     * Objects.hash wraps recordId in a one-element array, giving 31 + recordId.hashCode(), or
     * exactly 31 when recordId is null.
     */
    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return java.util.Objects.hash(recordId);
    }

    public int getIdValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 0 for a null or empty recordId, or for one equal to the string
        // StringDecoder.decode returns for its fixed argument. TextUtils.isEmpty runs first, so
        // equals never runs on null. Any other text goes to Integer.parseInt without trimming:
        // "42" gives 42, while " 42", "12a" or "3000000000" (beyond int range) throw
        // NumberFormatException.
        return TextUtils.isEmpty(recordId) || recordId.equals(StringDecoder.decode("AQcLQg===")) ? 0 : Integer.parseInt(recordId);
    }

    public int getCountValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Same rule as getIdValue applied to countText: null, empty or that same decoded string
        // give 0. Other text must be a plain int or parseInt throws; for example "7" gives 7.
        return TextUtils.isEmpty(countText) || countText.equals(StringDecoder.decode("AQcLQg===")) ? 0 : Integer.parseInt(countText);
    }

    public int getLimit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return limit;
    }

    public Metrics getMeta() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return meta;
    }

    public List<Section> getSections() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return sections;
    }

    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return priority;
    }

    public void onScale(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float ratioOf(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    public String getDisplayName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return displayName;
    }

    public String getHeader() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return header;
    }

    public String getDetailUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return detailUrl;
    }

    public String getAlias() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return alias;
    }

    public String getBannerUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return bannerUrl;
    }

    public String getSecondaryText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return secondaryText;
    }

    public String getSubheader() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return subheader;
    }

    public String getRemark() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return remark;
    }

    public int getSizeValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return sizeValue;
    }

    public String getJoinKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return joinKey;
    }

    public boolean isVisible() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return visible;
    }

    public boolean isFeatured() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return featured;
    }

    public boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return enabled;
    }

    /**
     * Holds minValue, maxValue and a label from one nested JSON object. Both ints read 0 when
     * their keys are missing, so a sent 0 cannot be told apart from an absent key.
     */
    public static final class Metrics implements Serializable {
        @SerializedName("ARMKSw===")
        private String label;

        public int getMaxValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return maxValue;
        }

        /**
         * Reuses the key that RoomItem maps to countText, but as an int. Inside a Metrics object,
         * Gson must therefore find a numeric value there or parsing fails.
         */
        @SerializedName("CBMKSzEbDh5L=")
        private int maxValue;

        public float scaleFor(char separator) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;
        }

        @SerializedName("Hx4GVwsdBA===")
        private int minValue;

        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return label;
        }

        public float ratioBetween(long timestamp, long anotherTimestamp) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;
        }

        public transient long timestamp;

        public int getMinValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return minValue;
        }

        public transient char separator2;
    }

    /**
     * One group of Item entries with display strings and boxed Integer counts. Several keys match
     * those of RoomItem fields (subheader/footer, limit/order, recordId/startIndex), but Gson
     * applies them per class, so the same key fills a different field at each level.
     */
    public static final class Section implements Serializable {
        @SerializedName("GgECXCIGBBo==")
        private List<RoomItem.Item> entries;

        public long spanFor(float start, float end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public String getFooter() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return footer;
        }

        @SerializedName("BxMUYhsMHBdsAg4==")
        private int order;

        public int getOrder() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return order;
        }

        @SerializedName("DB0SQBodDiBPDgw==")
        public String sectionKey;

        /**
         * The boxed Integer stays null when the key is missing, so assigning the result to an int
         * unboxes null and throws NullPointerException. Check for null first.
         */
        public Integer getTotal() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return total;
        }

        @SerializedName("HRsD=")
        private Integer startIndex;

        public String getSectionName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return sectionName;
        }

        @SerializedName("GxMAcRsdGw===")
        private String footer;

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @SerializedName("BR0OQDscEhw==")
        private Integer total;

        public float fractionAt(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;
        }

        @SerializedName("GxMLRTEbGB5HAA===")
        private String note;

        public String getHeading() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return heading;
        }

        public transient float weight;

        /**
         * Returns the stored list itself; it is null when the key was absent.
         */
        public List<Item> getEntries() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return entries;
        }

        @SerializedName("HxsEcRsdGw===")
        private String heading;

        /**
         * Nullable like getTotal, with the same unboxing risk.
         */
        public Integer getEndIndex() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return endIndex;
        }

        @SerializedName("GgECXA0BAw===")
        private Integer endIndex;

        public transient char marker;

        @SerializedName("ARMTRwEBFgJoDwgC=")
        public String sectionName;

        public transient long offset;
    }

    /**
     * Holds label and value strings from one array element of Section.entries or
     * RoomItem.inlineItems. Only itemValue has a getter.
     */
    public static final class Item implements Serializable {
        @SerializedName("GhsD=")
        private String itemLabel;

        public void adjust(float v1, float v2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @SerializedName("DgQGWg8d=")
        private String itemValue;

        public void refresh() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String getItemValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return itemValue;
        }

        public transient float opacity;

        public int indexOf(long key) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public transient long stamp;

        public transient char glyph;
    }

    /**
     * Status block parsed into RoomItem.status, holding icon, label and value text. Its strings
     * stay null for any key the JSON object lacks.
     */
    public static final class Layout2 implements Serializable {
        @SerializedName("ARsERQ===")
        private String iconName;

        public float measureColumn(int columnIndex) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;
        }

        public int computeSpan(float weight, float remaining) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @SerializedName("Bh8GSQs==")
        private String valueText;

        public String getLabelText() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return labelText;
        }

        public String getValueText() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return valueText;
        }

        public transient int columns;

        public String getIconName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return iconName;
        }

        public transient float spacing;

        @SerializedName("DgQGWg8d=")
        private String labelText;

    }
}
