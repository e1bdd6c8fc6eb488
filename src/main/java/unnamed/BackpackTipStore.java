package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import subarea.filepath.axis.SnsCapaAlbumExport;

/** Whether the gift panel still shows a new user the backpack tab tip: once, then never again. */
public final class BackpackTipStore {
    private static final BackpackTipStore INSTANCE = new BackpackTipStore();

    public static BackpackTipStore getInstance() {
        return INSTANCE;
    }

    public boolean shouldShowTip() {
        SharedPreferences prefs = SnsCapaAlbumExport.Companion.getContext().getSharedPreferences("backpack_tip", Context.MODE_PRIVATE);
        String key = "shown_" + UserSession.getUserId();
        if (prefs.getBoolean(key, false)) return false;
        prefs.edit().putBoolean(key, true).apply();
        return true;
    }
}
