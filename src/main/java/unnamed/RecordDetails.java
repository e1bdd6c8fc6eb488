/*
 * Serializable Gson model with four string fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordDetails implements Serializable {
    /**
     * transient fields are skipped by Java serialization and, by default, by Gson.
     */
    public transient int index;

    public transient float weight;

    /**
     * Gson reads and writes the annotation strings as JSON keys, so fields can be renamed freely,
     * but changing an annotation value changes the data format.
     */
    @SerializedName("DBoGXAMhFgNL=")
    public String name;
    @SerializedName("CRsVXRomGgl7EQU==")
    public String code;
    @SerializedName("HBcEQQALPgNJNhsJ=")
    public String detail;
    @SerializedName("GxoOXAomGgl7EQU==")
    public String summary;

    /**
     * Returns 1 whatever marker is passed.
     */
    public int resolveStatus(int marker) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void applyOffset(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
