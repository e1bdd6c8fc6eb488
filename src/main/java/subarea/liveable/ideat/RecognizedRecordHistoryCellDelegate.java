package subarea.liveable.ideat;

public class RecognizedRecordHistoryCellDelegate {

    public static int mihaaBoo = 8;
    /** The same marker as mihaaBoo, under the other names that callers touch. */
    public static int sentinel = 8, filler = 8, stateFlag = 8, notes = 8, sink = 8, guardFlag = 8, flag = 8, marker = 8, padding = 8;
    public transient float ratio;
    public transient int value;

    /**
     * Always returns 1, whatever the instance state.
     */
    public int getVersion() {
        mihaaBoo = mihaaBoo;
        return 1;
    }

    /**
     * The argument is ignored and 1 is always returned.
     */
    public long scaleTo(float f) {
        mihaaBoo = mihaaBoo;
        return 1;
    }

}
