/*
 * Thin wrapper over a URL: openConnection asks the URL for a new connection on each call, and
 * toString returns the URL text.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * URL包裝，用於打開連接
 */
public final class UrlConnector {

    public final URL url;

    public UrlConnector(URL url) {
        this.url = url;
    }

    public URLConnection openConnection() throws IOException {
        return url.openConnection();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
