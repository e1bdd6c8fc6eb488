package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The app's running state as SessionManager2's relogin reads it: current() is null until the
 * Application exists; enabled tells whether the app is in the foreground, so a relogin waits until
 * the user is back (judged).
 */
public final class AppRuntime {
    public final boolean enabled;

    private AppRuntime(boolean enabled) {
        this.enabled = enabled;
    }

    public static AppRuntime current() {
        SnsCapaAlbumExport app = SnsCapaAlbumExport.getInstance();
        return app == null ? null : new AppRuntime(app.isForeground());
    }
}
