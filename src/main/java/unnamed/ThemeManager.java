package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The app theme that the server pushes with its config (IM action 2001): apply keeps the pushed
 * theme in the app's preferences.
 */
public final class ThemeManager {
    private static final String PREFS = "theme";
    private static final String KEY_THEME = "theme";
    private static final ThemeManager INSTANCE = new ThemeManager();

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return SnsCapaAlbumExport.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void apply(JSONObject theme) {
        prefs().edit().putString(KEY_THEME, theme.toString()).apply();
    }
}
