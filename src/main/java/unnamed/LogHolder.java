/*
 * Singleton accessor for a Logger2 and a flag kept in static fields, so every reader sees the same
 * pair whichever reference it uses.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class LogHolder {
    /**
     * Null until setSharedValue is called, and sharedFlag likewise starts false. Both fields are
     * public, so they can also be written directly without the setters.
     */
    public static Logger2 sharedValue;
    public static boolean sharedFlag;
    public static final LogHolder INSTANCE = new LogHolder();

    private LogHolder() {
    }

    public final Logger2 getSharedValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return sharedValue;
    }

    public final boolean getSharedFlag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return sharedFlag;
    }

    public final void setSharedValue(Logger2 n) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        sharedValue = n;
    }

    public final void setSharedFlag(boolean bl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        sharedFlag = bl;
    }
}
