package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The interceptor of DownloadProgressManager's client: hands each call to DownloadProgressManager.intercept. */
public final class ProgressInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return DownloadProgressManager.intercept(chain);
    }
}
