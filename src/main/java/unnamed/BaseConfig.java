package unnamed;

import android.content.Context;

import java.io.File;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The base settings AppConfig builds on: the primary API address (the "ciefq.api.url" setting,
 * through ApiEndpoints) and the app's storage folder. Initializer.ensureLoaded() fills
 * storagePath before AppConfig reads it.
 */
public final class BaseConfig {
    public static String primaryUrl = ApiEndpoints.HOST;
    public static String storagePath = "";

    private BaseConfig() {
    }

    static synchronized void load() {
        if (!storagePath.isEmpty()) {
            return;
        }
        Context context = SnsCapaAlbumExport.getInstance();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        storagePath = dir.getAbsolutePath() + File.separator;
    }
}
