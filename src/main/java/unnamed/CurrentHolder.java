/*
 * Holds the current Account in one static field. The singleton's getter and setter both use that
 * same field, so every caller sees the last value set, whether it came through setCurrent or a
 * direct write to the public field.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CurrentHolder {
    public static Account current;
    public static final CurrentHolder instance = new CurrentHolder();

    private CurrentHolder() {
    }

    public final Account getCurrent() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return CurrentHolder.current;
    }

    public final void setCurrent (Account current) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CurrentHolder.current = current;
    }
}
