/*
 * Gson-serializable description of a font family: a list of font files, a weight and a default
 * flag. Each file holds metadata (family name, style name, style weight) and an italic flag.
 * Transient fields are skipped by both Gson and Java serialization. The helper methods only assign
 * a shared static field to itself and return fixed values, so none of them reads the serialized
 * data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FontFamilyConfig implements Serializable {

    /**
     * These annotation values are the exact JSON keys. Renaming a Java field is harmless, but
     * changing an annotation value stops data already stored under the old key from being read.
     */
    @SerializedName("AxsUWg===")
    public List<FontFile> files;

    @SerializedName("DAcVXCcBEwtW=")
    public int weight;

    @SerializedName("BgE0RwkBPgA==")
    public boolean isDefault;

    public static final class FontFile implements Serializable {

        @SerializedName("HwAOVAs==")
        public FontMetadata metadata;

        /**
         * This uses the same key as isDefault in the outer class, which does not clash because the
         * two sit in different JSON objects.
         */
        @SerializedName("BgE0RwkBPgA==")
        public boolean italic;

        public transient float ratio;
        public transient int count;
        public transient long position;

        public void touchAt(long time) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float computeRatio(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;
        }

        public void flush() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public static final class FontMetadata implements Serializable {

            @SerializedName("ARMKSw===")
            public String familyName;

            @SerializedName("Bh8GSQs==")
            public String styleName;

            @SerializedName("AQcK=")
            public int styleWeight;

            public transient long size;
            public transient char delimiter;

            public int version() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float measure(long serviceMask) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1f;
            }
        }
    }

    public transient long modifiedTime;
    public transient char separator;

    public void touch() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float computeScale(long metric) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }
}
