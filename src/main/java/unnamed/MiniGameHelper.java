package unnamed;

/**
 * Stand-in for the native mini-game host's side of a launch (see GameEntryLauncher): the host
 * plugin hands control back to the app through MiniGamePABusinessPluginActivity, which reports it
 * here.
 */
public final class MiniGameHelper {
    public static boolean launchedFromPlugin;

    private MiniGameHelper() {
    }

    public static void onPluginLaunch() {
        launchedFromPlugin = true;
    }
}
