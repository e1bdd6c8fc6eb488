package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * The body of a response whose reading is reported: after each read the callback gets the request's
 * address, the bytes read so far and the body's length (-1 when unknown). DownloadProgressManager wraps
 * the bodies its interceptor sees in it.
 */
public final class ProgressResponseBody extends ResponseBody {
    public interface Callback {
        void onProgress(String url, long bytesRead, long totalBytes);
    }

    private final String url;
    private final Callback callback;
    private final ResponseBody body;
    private BufferedSource source;

    public ProgressResponseBody(String url, Callback callback, ResponseBody body) {
        this.url = url;
        this.callback = callback;
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                private long bytesRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    if (read != -1) {
                        bytesRead += read;
                    }
                    callback.onProgress(url, bytesRead, body.contentLength());
                    return read;
                }
            });
        }
        return source;
    }
}
