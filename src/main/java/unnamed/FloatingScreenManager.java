package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.nown.ciefq.R;

import java.util.ArrayDeque;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The floating screens: the site-wide banners that IM signal messages carry (ImSessionManager). They wait
 * in a queue and show one at a time; the banner asks for the next one when one has finished. The user's
 * option "receive floating screens only in a room" is kept in the app's preferences.
 */
public final class FloatingScreenManager {
    private static final String PREFS = "floating_screen";
    private static final String KEY_ONLY_IN_ROOM = "only_in_room";

    /** One banner: the message's data and its signal type. */
    public static final class Item {
        public final JSONObject data;
        public final int type;

        Item(JSONObject data, int type) {
            this.data = data;
            this.type = type;
        }
    }

    private static final ArrayDeque<Item> pending = new ArrayDeque<>();
    private static Item current;
    private static boolean closeTipShown;

    private FloatingScreenManager() {
    }

    private static SharedPreferences prefs() {
        return SnsCapaAlbumExport.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Queues a banner and shows it at once when none is showing. */
    public static synchronized void showFloating(JSONObject data, int type) {
        pending.add(new Item(data, type));
        checkExecuteNextFloatingScreen();
    }

    /** Takes the next queued banner when none is showing; null when none is left or one is showing. */
    public static synchronized Item checkExecuteNextFloatingScreen() {
        if (current != null) {
            return null;
        }
        current = pending.poll();
        return current;
    }

    /** The last banner has finished and nothing is queued: none is showing any more. */
    public static synchronized void disableShortTimeAndClear() {
        current = null;
    }

    /** After the first banner's animation, tells the user once where floating screens lead. */
    public static void showFloatingScreenCloseTipView() {
        if (closeTipShown) {
            return;
        }
        closeTipShown = true;
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), R.string.mihaa_floating_screen_go_room_tips1);
    }

    public static boolean isFloatingShown() {
        return prefs().getBoolean(KEY_ONLY_IN_ROOM, false);
    }

    public static void setFloatingShownAndReport(boolean onlyInRoom) {
        prefs().edit().putBoolean(KEY_ONLY_IN_ROOM, onlyInRoom).apply();
    }

    /** Logout: drops the queue and the showing banner. */
    public static synchronized void reset() {
        pending.clear();
        current = null;
        closeTipShown = false;
    }
}
