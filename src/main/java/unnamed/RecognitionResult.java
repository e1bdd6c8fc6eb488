/*
 * Response model for Gson: a top-level result holding a detail group and a summary entry, where
 * the group carries two lists of nested record and segment objects. Gson fills the private fields
 * by the key in each SerializedName annotation, and the getters hand those fields back as stored,
 * so a key missing from the input leaves its field null or zero. Each accessor first assigns a
 * static field of RecognizedRecordHistoryCellDelegate to itself, which leaves its value as it was,
 * and only then returns. Every class in the tree implements Serializable, and its transient fields
 * take no part in Java serialization and are skipped by Gson by default.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecognitionResult implements Serializable {
    public transient long tempLong;
    public transient int tempInt;
    public transient float tempFloat;

    /**
     * Nested group object; stays null when the JSON has no value under this key.
     */
    @SerializedName("DB0JSAcIKAJHEB0==")
    private ResultGroup detail;

    /**
     * Decoded independently of detail, so either one may be present without the other.
     */
    @SerializedName("HR0IQzEMAhxcBgcRORIAHAFHCQ===")
    private RecordEntry summary;

    /**
     * Container for two lists decoded from JSON arrays; neither list gets a default, so callers
     * must handle null when an array key is absent.
     */
    public static final class ResultGroup implements Serializable {
        public transient long tempLong;
        public transient int tempInt;
        public transient float tempFloat;

        @SerializedName("AQcKTAsd=")
        private List<SegmentInfo> records;

        /**
         * The same key string also sits on SegmentItem.originY and RecordEntry.expiry. That is
         * allowed because Gson matches names per class, and only a repeated name inside one class
         * would make Gson reject the type.
         */
        @SerializedName("DB0OQA===")
        private List<SegmentItem> segments;

        /**
         * One labelled entry with start and end indexes plus a width and a height, each read
         * straight from JSON.
         */
        public static final class SegmentInfo implements Serializable {
            public transient int tempInt;
            public transient float tempFloat;

            @SerializedName("BhEIQA===")
            private String label;

            @SerializedName("BhY==")
            private int startIndex;

            @SerializedName("AhsJ=")
            private int endIndex;

            @SerializedName("AhMf=")
            private int width;

            @SerializedName("CxcBTxsDAw===")
            private int height;

            /**
             * Returns the value exactly as decoded, with no range check, so 0 here can mean either
             * a real zero or an absent key.
             */
            public int getStartIndex() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.startIndex;
            }

            public int getEndIndex() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.endIndex;
            }

            public int getWidth() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.width;
            }

            public int getMarker() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int match(int idx, int range) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        }

        /**
         * Positional item with an origin and an extent; a JSON number that does not fit in an int
         * makes Gson fail during parsing, before any getter runs.
         */
        public static final class SegmentItem implements Serializable {
            public transient int tempInt;
            public transient float tempFloat;

            @SerializedName("DB0OQA===")
            private int originY;

            @SerializedName("BhY==")
            private int originX;

            @SerializedName("CxcBTxsDAw===")
            private int extent;

            public int getOriginY() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.originY;
            }

            public int getOriginX() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return this.originX;
            }

            public long getStamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public float adjust(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }
        }

        public int getItemCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Hands out the stored list itself rather than a copy, so any change made through it
         * alters this object.
         */
        public List<SegmentItem> getSegments() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.segments;
        }

        public List<SegmentInfo> getRecords() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.records;
        }

        public void markRange(long sb, long timestamp) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int scaleBy(float fraction) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    /**
     * Summary fields: a title, an expiry and two ints; expiry is a long, so JSON numbers beyond
     * the int range still fit.
     */
    public static final class RecordEntry implements Serializable {
        public transient float tempFloat;
        public transient char tempChar;
        public transient long tempLong;

        @SerializedName("BhEIQA===")
        private String title;

        @SerializedName("DB0OQA===")
        private long expiry;

        @SerializedName("AQcKTAsdKANHDQ===")
        private int level;

        @SerializedName("AQcKTAsdKANPGw===")
        private int rank;

        /**
         * Zero when the key is absent, because Gson leaves unset primitive fields at their Java
         * default.
         */
        public long getExpiry() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.expiry;
        }

        public String getTitle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.title;
        }

        public int getRank() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.rank;
        }

        public float getRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public long compare(char sb, char sb2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int measure(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    public float adjust(float px) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public int estimate(long sb, long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns null when the JSON had no detail object, so callers chaining into getRecords or
     * getSegments must check for null first.
     */
    public ResultGroup getDetail() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.detail;
    }

    public RecordEntry getSummary() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.summary;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
}
