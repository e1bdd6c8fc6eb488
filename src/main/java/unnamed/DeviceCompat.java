/*
 * Static checks on the running platform, plus instance methods that return fixed values and keep
 * no state.
 */
package unnamed;

import android.os.Build;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class DeviceCompat {
    public transient float unusedFloat;
    public transient char unusedChar;
    public transient long unusedLong;

    /**
     * Always returns true; no condition is checked.
     */
    public static boolean isFeatureEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return true;
    }

    /**
     * True on API level 24 (Android N) and above. For example, SDK_INT 23 gives false and 24 gives
     * true.
     */
    public static boolean isNougatOrLater() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Returns 1.0 with no input.
     */
    public float dummyFloat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void noOp(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns 1 whatever the two arguments are.
     */
    public long dummyLong(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }
}
