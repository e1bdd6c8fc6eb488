/*
 * Serializable container for a list of entries that Gson fills from JSON using annotated, encoded
 * key names. Fields marked transient are skipped by both Java serialization and Gson, so they come
 * back as zero values after a round trip, while the two unannotated entry fields use their Java
 * names as keys. Entry accessors read and write fields directly, so setter changes show up in the
 * next serialization.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class EntryCollection implements Serializable {
    /**
     * Transient, so neither saved nor restored; reads as 0 after deserialization.
     */
    public transient long marker;
    /**
     * Stays null when the JSON has no value for this key, since the field has no initializer.
     */
    @SerializedName("CB0ISh0==")
    private List<Entry> entries;
    public transient char score;

    /**
     * Static nested class, so each entry serializes on its own without a reference to an outer
     * collection.
     */
    public static final class Entry implements Serializable {
        @SerializedName("BhY==")
        private int position;
        @SerializedName("ARMKSw===")
        private String title;
        public transient long cacheKey;
        @SerializedName("HwAOTQs==")
        private long timestamp;
        public transient char marker;
        @SerializedName("BgElWxc==")
        private boolean visible;
        @SerializedName("Bh8GSQs==")
        private String subtitle;
        @SerializedName("HRcUQRsdFAs==")
        private String url;
        @SerializedName("HBcLSw0b=")
        private boolean enabled;
        @SerializedName("BgEjSwgOAgJa=")
        private boolean selected;
        @SerializedName("GwsXSw===")
        private int rank;
        /**
         * Neither annotated nor transient, so Gson uses the name emptyOption as key; false unless
         * set or present in the JSON.
         */
        private boolean emptyOption;
        /**
         * Serialized as positionId in the same way; it has a setter but no getter in this class.
         */
        private int positionId;
        public transient float zoom;

        public long measure(float weight, float value) {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return 1L;
        }

        public long period() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return 1L;
        }

        public float offset(long start) {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return 1.0f;
        }

        public int getPosition() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.position;
        }

        public String getSubtitle() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.subtitle;
        }

        public String getTitle() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.title;
        }

        /**
         * Returns the stored long as read from JSON, 0 if the key was absent.
         */
        public long getTimestamp() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.timestamp;
        }

        public String getUrl() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.url;
        }

        public int getRank() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.rank;
        }

        public boolean isSelected() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.selected;
        }

        public boolean isVisible() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.visible;
        }

        public boolean isEnabled() {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            return this.enabled;
        }

        /**
         * Setters assign directly with no validation; any boolean or int, including a negative
         * rank, is stored as given.
         */
        public void setSelected(boolean selected) {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            this.selected = selected;
        }

        public void setVisible(boolean visible) {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            this.visible = visible;
        }

        public void setEnabled(boolean enabled) {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            this.enabled = enabled;
        }

        public void setRank(int rank) {
            RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
            this.rank = rank;
        }

        /** Marks the "none" entry that heads a dress-up list: choosing it keeps the default look. */
        public void setEmptyOption(boolean emptyOption) {
            this.emptyOption = emptyOption;
        }

        /**
         * Returns emptyOption, so an entry counts as default only after setEmptyOption(true) or
         * when the JSON carried true.
         */
        public boolean isDefault() {
            return emptyOption;
        }

        /** The dress-up slot (wall, scene, frame, table) the list is for. */
        public void setPositionId(int positionId) {
            this.positionId = positionId;
        }
    }

    public int computeScore(char count) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        return 1;
    }

    public float ratio(long total, long count) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        return 1.0f;
    }

    /**
     * Returns the held list itself, so changes made through it alter this collection and what is
     * serialized next.
     */
    public List<Entry> getEntries() {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        return this.entries;
    }
}
