package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import subarea.filepath.axis.SnsCapaAlbumExport;

/** The private chat's own preferences in the app's SharedPreferences. */
public final class ChatPrefs {
    private ChatPrefs() {
    }

    /** The preferences that every chat shares: the time of the last greeting sent. */
    public static final class Shared {
        private static final String PREFS = "chat_prefs";
        private static final String KEY_GREETING_TIME = "greeting_time";
        private static Shared instance;

        private final SharedPreferences prefs;

        private Shared(Context context) {
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        public static synchronized Shared getInstance() {
            if (instance == null) {
                instance = new Shared(SnsCapaAlbumExport.getInstance());
            }
            return instance;
        }

        public String getGreetingTime() {
            return prefs.getString(KEY_GREETING_TIME, null);
        }

        public void setGreetingTime(String time) {
            prefs.edit().putString(KEY_GREETING_TIME, time).apply();
        }
    }
}
