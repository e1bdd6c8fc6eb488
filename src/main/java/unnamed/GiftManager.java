package unnamed;

/**
 * Holds the user's current recharge-gift countdown ({@link CountdownRecord}) for the screens that
 * show it, and the flags those screens raise: a refresh is due (an IM notice said so), the gift
 * dialog was closed, the countdown page stopped. Screens read the record under the name each
 * uses. {@link #reset()} clears all of it when the user logs out.
 */
public final class GiftManager {
    public static CountdownRecord current;
    public static CountdownRecord currentRecord;
    public static CountdownRecord countdownRecord;
    public static CountdownRecord cachedInfo;

    private static volatile boolean needRefresh;
    private static volatile boolean dialogClosed;
    private static volatile boolean stopped;

    private GiftManager() {
    }

    public static void setNeedRefresh(boolean value) {
        needRefresh = value;
    }

    public static void setDialogClosed(boolean value) {
        dialogClosed = value;
    }

    public static void setStopped(boolean value) {
        stopped = value;
    }

    public static void reset() {
        current = null;
        currentRecord = null;
        countdownRecord = null;
        cachedInfo = null;
        needRefresh = false;
        dialogClosed = false;
        stopped = false;
    }
}
