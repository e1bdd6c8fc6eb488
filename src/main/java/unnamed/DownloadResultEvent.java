package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A FileDownloader log line (AppConfig2.post) about a finished fetch, made only when the line is written. kind tells
 * the call sites apart.
 */
public final class DownloadResultEvent implements Function0<Object> {
    public final FileDownloader.DownloadTask.DownloadResult result;
    public final int kind;

    public DownloadResultEvent(FileDownloader.DownloadTask.DownloadResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind + " " + result.status + " " + result.httpCode;
    }
}
