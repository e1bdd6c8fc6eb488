/*
 * Holds a record list read by Gson and storable through Java serialization: RecordData2 carries
 * the items, and each RecordItem carries typed fields exposed through getters. Transient fields
 * are skipped by both Java serialization and Gson's default field handling, so speed, frames,
 * duration, scale, timestamp and separator never travel with the data. getSpeed and getScale
 * return 1.0f, computeSteps returns 1, and advance, setScale and setSeparator assign no field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordData2 implements Serializable {

    /**
     * Set only through deserialization, so it is null when the source has no entry for it.
     */
    private List<RecordItem> items;
    public transient float speed;
    public transient int frames;
    public transient long duration;

    public void advance(long time, long delta) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int computeSteps(float speedMultiplier) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public List<RecordItem> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items;
    }

    public float getSpeed() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public static final class RecordItem implements Serializable {

        /**
         * Primitive, so a missing JSON value leaves 0 rather than null; the Integer fields below
         * stay null instead and must be checked before unboxing.
         */
        private int type;

        /**
         * A field with SerializedName is matched to the annotated JSON key; the unannotated fields
         * use their own names as keys.
         */
        @SerializedName("DgACTw===")
        private String label;

        private String note;

        private String code;

        private String title;

        @SerializedName("DhUC=")
        private Integer count;

        private Integer width;

        private Integer height;

        private Integer position;

        private Integer level;

        /**
         * Also primitive, so an absent key leaves 0.
         */
        @SerializedName("Bhw4XAEAGg===")
        private int flags;

        public transient float scale;
        public transient long timestamp;
        public transient char separator;

        public void setScale(float scale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void setSeparator(char separator, char anotherSeparator) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int getType() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.type;
        }

        public String getNote() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.note;
        }

        public Integer getLevel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.level;
        }

        public Integer getPosition() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.position;
        }

        public String getTitle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.title;
        }

        public Integer getHeight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.height;
        }

        public Integer getWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.width;
        }

        public String getCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.code;
        }

        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.label;
        }

        public Integer getCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.count;
        }

        public float getScale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }
    }
}
