package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A FileDownloader log line (AppConfig2.post), made only when the line is written. kind tells the call sites apart.
 */
public final class DownloadStateEvent implements Function0<Object> {
    public final long id;
    public final int kind;

    public DownloadStateEvent(long id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind + " " + id;
    }
}
