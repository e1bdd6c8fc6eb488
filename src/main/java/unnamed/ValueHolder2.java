/*
 * A mutable holder for a count, a ratio and a label. Its fields are public and read and written
 * directly, and its helper methods return constants.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ValueHolder2 {
    public transient float unusedFloat;
    public transient char unusedChar;
    public transient long unusedLong;
    public int count;
    public float ratio;
    public String label;

    /**
     * Returns 1 whatever the value.
     */
    public int dummyInt(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 1 whatever the two characters are.
     */
    public int dummyIntOf(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 1.0 without reading the ratio field.
     */
    public float defaultRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
}
