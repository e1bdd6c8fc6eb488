package unnamed;

/** App-wide constants read by FeedItem and the sound item screen. */
public final class AppConstants {
    /** The text a label shows until a value is set for it. */
    public static final String DEFAULT_TEXT = "";
    /** The prefix put before the names of the app's cache files. */
    public static final String filePrefix = "";

    private AppConstants() {
    }
}
