/*
 * Models a nested save payload mapped to JSON through Gson. SaveData holds one Section, a Section
 * holds lists of Items, and each Item holds one Detail and a list of Options. Gson fills the
 * private fields by reflection under the keys named in each @SerializedName, and the getters
 * return those stored values. Fields marked transient are skipped by Gson in its default setup and
 * by Java serialization, so after a load they hold 0 or the null char. Every class implements
 * Serializable, so the whole tree can also go through Java object streams.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding or renaming members makes older serialized streams fail to read.
 */
public final class SaveData implements Serializable {

    /**
     * Transient, so neither Gson's default settings nor ObjectOutputStream write it, and it is
     * 0.0f after any load.
     */
    public transient float scale;

    public transient char marker;

    public transient long timestamp;

    /**
     * Gson uses the exact annotation string as the JSON key, not the field name. The field can be
     * renamed freely, but the string must match the stored data.
     */
    @SerializedName("DB0JSAcI=")
    private Section section;

    /**
     * Returns the constant 1.0f whatever the scale field holds.
     */
    public float getScale() {
        // self-assignment with no effect
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        return 1.0f;
    }

    /**
     * Changes no state, and value is not stored in marker.
     */
    public void mark(final char value) {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
    }

    /**
     * Returns 1 for any from and to, including when from is greater than to.
     */
    public long span(final long from, final long to) {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        return 1L;
    }

    /**
     * Null when the JSON had no section key or set it to null, because Gson leaves absent fields
     * at their Java default.
     */
    public SaveData.Section getSection() {
        RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
        return this.section;
    }

    /**
     * Static nested, so Gson and Java serialization can create a Section without an enclosing
     * SaveData instance.
     */
    public static final class Section implements Serializable {

        public transient float weight;

        public transient char flag;

        public transient long offset;

        /**
         * Gson builds List fields as ArrayList. A missing key leaves the field null, and null
         * entries in the JSON array stay as null elements.
         */
        @SerializedName("AhMTTQY8HgBJ=")
        private List<SaveData.Section.Item> primaryItems;

        @SerializedName("HR0IQw===")
        private List<SaveData.Section.Item> secondaryItems;

        @SerializedName("HR0IQ1w==")
        private List<SaveData.Section.Item> tertiaryItems;

        public float getWeight() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return 1.0f;
        }

        public long getFlagCode(final char value) {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return 1L;
        }

        public float getRatio(final long from, final long to) {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return 1.0f;
        }

        /**
         * Returns the stored list itself, so a caller's changes are seen by this Section and by
         * any later serialization.
         */
        public List<SaveData.Section.Item> getPrimaryItems() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return this.primaryItems;
        }

        /**
         * As with getPrimaryItems, the list is shared rather than copied and may be null.
         */
        public List<SaveData.Section.Item> getTertiaryItems() {
            RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            return this.tertiaryItems;
        }

        /**
         * Each Item pairs one Detail with a list of Options, and its two transient fields carry no
         * saved data.
         */
        public static final class Item implements Serializable {

            public transient char kind;

            public transient long position;

            /**
             * A JSON object under this key becomes one Detail, and an absent or null value gives
             * null here.
             */
            @SerializedName("CRMESykdGBte=")
            private SaveData.Section.Item.Detail detail;

            @SerializedName("CRMESycbEgM==")
            private List<SaveData.Section.Item.Option> options;

            public void refresh() {
                RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
            }

            public float weightFor(final long value) {
                RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                return 1.0f;
            }

            public SaveData.Section.Item.Detail getDetail() {
                RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                return this.detail;
            }

            /**
             * Returns the shared list, which may be null when the key was missing.
             */
            public List<SaveData.Section.Item.Option> getOptions() {
                RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                return this.options;
            }

            /**
             * Holds a label and four int measures. Each int is 0 when its key is absent, so a
             * stored 0 and a missing value read the same.
             */
            public static final class Detail implements Serializable {

                public transient int depth;

                public transient float ratio;

                @SerializedName("CAAIWx4mEw===")
                private String label;

                @SerializedName("HxMASzwAAC1BFgcR=")
                private int width;

                @SerializedName("HxMASy0AGxtDDSoKEx8b=")
                private int height;

                @SerializedName("BxcOSQYb=")
                private int layer;

                @SerializedName("GBsDWgY==")
                private int index;

                /**
                 * Returns 1 whatever first and second are, and neither argument is used.
                 */
                public int combine(final int first, final int second) {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return 1;
                }

                public void reset() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                }

                public String getLabel() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.label;
                }

                public int getLayer() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.layer;
                }

                public int getHeight() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.height;
                }

                public int getWidth() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.width;
                }

                public int getIndex() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.index;
                }
            }

            /**
             * One entry made of text fields, flags and limits read from JSON, plus two transient
             * fields that are not saved.
             */
            public static final class Option implements Serializable {

                public transient char group;

                public transient long stamp;

                @SerializedName("CRMESycL=")
                private int priority;

                @SerializedName("ARMKSw===")
                private String title;

                @SerializedName("CRsLWgsd=")
                private String subtitle;

                @SerializedName("BhEIQDsdGw===")
                private String description;

                @SerializedName("Bh8GSQsc=")
                private String code;

                /**
                 * A primitive boolean, so a missing key reads as false rather than null.
                 */
                @SerializedName("CxcLTxcqGQ9MDwwB=")
                private boolean enabled;

                @SerializedName("Hx0URxoGGAB8AgcBCRw==")
                private int size;

                /**
                 * Strings in this list come back exactly as JSON gives them. A missing key leaves
                 * the list null, not empty.
                 */
                @SerializedName("DhETRwEBIhxCEA===")
                private List<String> tags;

                @SerializedName("AxcRSwI==")
                private int limit;

                public void replace(final char oldChar, final char newChar) {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                }

                public int count() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return 1;
                }

                /**
                 * Hands out the stored list, so edits by the caller change this Option.
                 */
                public List<String> getTags() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.tags;
                }

                public int getPriority() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.priority;
                }

                public String getSubtitle() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.subtitle;
                }

                public String getDescription() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.description;
                }

                public String getCode() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.code;
                }

                public int getLimit() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.limit;
                }

                public String getTitle() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.title;
                }

                public int getSize() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.size;
                }

                /**
                 * Reflects the saved enabled value, which is false when the JSON omitted it.
                 */
                public boolean isEnabled() {
                    RecognizedRecordHistoryCellDelegate.filler = RecognizedRecordHistoryCellDelegate.filler;
                    return this.enabled;
                }
            }

        }

    }

}
