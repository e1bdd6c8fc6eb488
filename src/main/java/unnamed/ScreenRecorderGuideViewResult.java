/*
 * Serializable record of five values that Gson maps under annotated keys. A Kotlin-style
 * constructor with a bit mask fills in defaults, the no-argument constructor uses it to default
 * everything, and equals and hashCode cover all five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenRecorderGuideViewResult implements Serializable {

    /**
     * The JSON key is the annotation value, not the field name; uid and gameType have no getters
     * or setters here.
     */
    @SerializedName(value = "GhsD=")
    private long uid;

    @SerializedName(value = "CBMKSzEbDh5L=")
    private int gameType;

    @SerializedName(value = "DB0KXgsBBA9aBg===")
    private long compensate;

    @SerializedName(value = "HBEVSwsBKAFcCgwLEhAbGwhA=")
    private int orientation;

    @SerializedName(value = "HRMTRwE==")
    private float ratio;

    public ScreenRecorderGuideViewResult() {
        // Mask 31 sets bits 1, 2, 4, 8 and 16, so every argument is replaced: uid 0, gameType 0,
        // compensate 0, orientation 1, ratio 0.0.
        this(0L, 0, 0L, 0, 0.0F, 31, null);
    }

    public ScreenRecorderGuideViewResult(long uid, int gameType, long compensate, int orientation, float ratio, int mask, DefaultConstructorMarker marker) {
        // Each set bit swaps its argument for a default; orientation defaults to 1, not 0.
        // Example: mask 8 with orientation 3 gives orientation 1 and keeps the other four
        // arguments.
        this((mask & 1) != 0 ? 0L : uid, (mask & 2) != 0 ? 0 : gameType, (mask & 4) != 0 ? 0L : compensate, (mask & 8) != 0 ? 1 : orientation, (mask & 16) != 0 ? 0.0f : ratio);
    }

    public final long getCompensate() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return compensate;
    }

    public final int getOrientation() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return orientation;
    }

    public final void setCompensate(long compensate) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        this.compensate = compensate;
    }

    public final void setOrientation(int orientation) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        this.orientation = orientation;
    }

    public final void setRatio(float ratio) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        this.ratio = ratio;
    }

    @Override
    public boolean equals(Object other) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScreenRecorderGuideViewResult)) {
            return false;
        }

        final ScreenRecorderGuideViewResult rhs = (ScreenRecorderGuideViewResult) other;

        // ratio goes through Float.compare, so NaN equals NaN and 0.0 differs from -0.0, matching
        // the floatToIntBits use in hashCode.
        return (uid != rhs.uid
                || gameType != rhs.gameType) ? false : compensate != rhs.compensate ? false : orientation != rhs.orientation ? false : Float.compare(ratio, rhs.ratio) == 0;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        // Folds the 64-bit uid into an int by XORing its halves, as Long.hashCode does.
        long hashBitIndex = uid ^ uid >>> 32;
        int hashIndex = (int) hashBitIndex;

        int hashed = (hashIndex * 31 + gameType) * 31;
        long hashArithIndex = compensate;

        hashed = ((hashed + (int) (hashArithIndex >>> 32 ^ hashArithIndex)) * 31 + orientation) * 31;

        // Adds the ratio's bits last; every earlier field has already been multiplied into the
        // running total by 31.
        return Float.floatToIntBits(ratio) + hashed;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return "ScreenRecorderGuideViewResult(" + "uid=" + uid + ", gameType=" + gameType + ", compensate=" + compensate + ", orientation=" + orientation + ", ratio=" + ratio + ')';
    }

    public ScreenRecorderGuideViewResult(long uid, int gameType, long compensate, int orientation, float ratio) {

        this.uid = uid;
        this.gameType = gameType;
        this.compensate = compensate;
        this.orientation = orientation;
        this.ratio = ratio;
    }
}
