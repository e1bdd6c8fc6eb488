/*
 * Plain mutable record with public fields and no explicit constructor, so every field starts at
 * zero, null or false until set. Gson reads and writes each annotated field under the key given in
 * its SerializedName annotation rather than its Java name, so renaming a field keeps the JSON form
 * while editing an annotation value breaks reading of stored data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecorderSettings implements Serializable {
    /**
     * transient keeps separator and startTimeMillis out of Java serialization, and Gson skips
     * transient fields by default, so after a round trip they come back at their defaults.
     */
    public transient char separator;
    public transient long startTimeMillis;
    /**
     * The annotation value, not the field name, is the JSON key; it must stay exactly as written
     * to read existing data.
     */
    @SerializedName(value = "BxcGXBoNEg9aPB0cFhQ==")
    public int videoWidth;
    @SerializedName(value = "DB0KQwsBAzFaGhkA=")
    public int videoHeight;
    @SerializedName(value = "CQAIQzsGEw===")
    public int frameRate;
    @SerializedName(value = "Gx0yRwo==")
    public int iFrameInterval;
    @SerializedName(value = "AgEAZwo==")
    public String outputPath;
    @SerializedName(value = "GwsXSw===")
    public int audioChannels;
    @SerializedName(value = "HRcGSg===")
    public int audioSampleRate;
    @SerializedName(value = "GxsKSw===")
    public long durationMillis;
    @SerializedName(value = "DgQGWg8d=")
    public String fileName;
    @SerializedName(value = "ARsERQ===")
    public String label;
    @SerializedName(value = "DB0JWgsBAzFIChsWEg===")
    public String keyPath;
    @SerializedName(value = "DB0JWgsBAzFdBgoKCBU==")
    public String thumbnailPath;
    @SerializedName(value = "DB0KQwsBAzFHBw===")
    public int audioBitRate;
    @SerializedName(value = "Gx04XQ0wHgo==")
    public int videoBitRate;
    @SerializedName(value = "HBE4Wx0GEw===")
    public int rotation;
    @SerializedName(value = "CBsD=")
    public int bitRateScale;
    @SerializedName(value = "AQcK=")
    public int sampleRateScale;
    @SerializedName(value = "DBoGXAM==")
    public long maxSizeBytes;
    @SerializedName(value = "CBsBWjEBFgNL=")
    public String title;
    @SerializedName(value = "GBsJSgEYKBpXEww==")
    public int quality;
    @SerializedName(value = "GBsJSgEYKA1BDR0ACAU==")
    public String mimeType;
    @SerializedName(value = "BgE4SAEDGwFZ=")
    public boolean enabled;

    public void replaceSeparator(final char from, final char to) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
    }
}
