package unnamed;

import android.webkit.WebSettings;

import subarea.filepath.axis.SnsCapaAlbumExport;

/** The user agent that the app's web pages are loaded with: the platform WebView's own. */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static String getUserAgent() {
        return WebSettings.getDefaultUserAgent(SnsCapaAlbumExport.requireInstance());
    }
}
