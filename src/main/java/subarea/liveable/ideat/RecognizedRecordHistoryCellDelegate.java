package subarea.liveable.ideat;

public class RecognizedRecordHistoryCellDelegate {

    public static int mihaaBoo = 8;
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
