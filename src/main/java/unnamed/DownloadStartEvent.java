package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A FileDownloader log line (AppConfig2.post), made only when the line is written. kind tells the call sites apart.
 */
public final class DownloadStartEvent implements Function0<Object> {
    public final String url;
    public final long length;
    public final int kind;

    public DownloadStartEvent(String url, long length, int kind) {
        this.url = url;
        this.length = length;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind + " " + url + " " + length;
    }
}
