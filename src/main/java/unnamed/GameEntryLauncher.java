package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the native mini-game host (a game engine that runs outside this app's code).
 * Opening a game records the request and logs it; no game screen is shown.
 */
public final class GameEntryLauncher {
    public static final String GAME_EXTRA_KEY = "game_extra";
    public static final String GAME_OPEN_KEY = "game_open";
    public static final String GAME_LAUNCH_KEY = "game_launch";

    public static int lastGameId;
    public static int lastMode;
    public static String lastKey;

    private GameEntryLauncher() {
    }

    public static void openGame(Context context, int gameId, int mode, String key) {
        lastGameId = gameId;
        lastMode = mode;
        lastKey = key;
        Log.i("GameEntryLauncher", "game " + gameId + " mode " + mode + " " + key);
    }

    /** Opens the game with the count its caller reports (seats, new items). */
    public static void reportGameOpen(Context context, int gameId, int count) {
        openGame(context, gameId, count, GAME_EXTRA_KEY);
    }
}
