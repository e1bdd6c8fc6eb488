package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import subarea.filepath.axis.SnsCapaAlbumExport;

/** The room's one-time guides: whether a guide is still to be shown (each shows once per install). */
public final class GuideSettings {
    private static final String PREFS = "room_guides";
    private static final String KEY_NOTICE_GUIDE = "notice_guide_shown";
    private static final String KEY_GIFT_GUIDE = "gift_guide_shown";
    private static final GuideSettings INSTANCE = new GuideSettings();

    private GuideSettings() {
    }

    public static GuideSettings get() {
        return INSTANCE;
    }

    /** True the first time only: the top notice guide is then marked as shown. */
    public boolean shouldShowNoticeGuide() {
        SharedPreferences prefs = SnsCapaAlbumExport.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_NOTICE_GUIDE, false)) return false;
        prefs.edit().putBoolean(KEY_NOTICE_GUIDE, true).apply();
        return true;
    }

    /** True the first time only: the gift tips guide is then marked as shown. */
    public boolean isGuideEnabled() {
        SharedPreferences prefs = SnsCapaAlbumExport.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_GIFT_GUIDE, false)) return false;
        prefs.edit().putBoolean(KEY_GIFT_GUIDE, true).apply();
        return true;
    }
}
