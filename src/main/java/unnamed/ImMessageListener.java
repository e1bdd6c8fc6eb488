package unnamed;

/**
 * The IM message listener's rate window: the remote config (RequestRecordStore.fetchRemoteConfig)
 * sets after how many ms its message-rate count starts again.
 */
public final class ImMessageListener {
    public static volatile int rateResetMs = 10000;

    private ImMessageListener() {
    }

    public static void triggerRateReset(int intervalMs) {
        rateResetMs = intervalMs;
    }
}
