package subarea.liveable.common;

/**
 * The static flag that classes read and write back as they run, like
 * RecognizedRecordHistoryCellDelegate.mihaaBoo.
 */
public class FlagHolder {
    public static int flag;
}
