package unnamed;

/**
 * Where the event tracker and its storage, flush and upload parts write their debug log, one call
 * per level. AndroidLogPrinter sends it to android.util.Log; FeatureFlags2 holds the one in use.
 */
public interface SettingsStore {
    void debug(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);

    void info(String tag, String msg);
}
