/*
 * Wraps an OkHttp callback to record a network metric before forwarding each outcome. The
 * constructor creates the metric builder from the given Dispatcher. On failure, the URL, method
 * and timings are set and logged as an error through ProgressHelper; on success, the response and
 * timings go to FirebasePerfOkHttpClient. In both cases the wrapped callback is called last, so
 * its own work is not inside the measured time.
 */
package unnamed;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

public final class PerfTrackingCallback implements okhttp3.Callback {
    public final okhttp3.Callback delegate;
    public final WriteProgress metricBuilder;
    public final TimeSource timer;
    public final long startTimeMicros;

    public PerfTrackingCallback(okhttp3.Callback delegate, Dispatcher connectionPool, TimeSource timer, long startTimeMicros) {
        super();
        this.delegate = delegate;
        this.metricBuilder = WriteProgress.create(connectionPool);
        this.startTimeMicros = startTimeMicros;
        this.timer = timer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Request request = call.request();
        if (request != null) {
            HttpUrl url = request.url();
            if (url != null) {
                this.metricBuilder.setUrl(url.url().toString());
            }
            if (request.method() != null) {
                this.metricBuilder.setHttpMethod(request.method());
            }
        }
        this.metricBuilder.setRequestStartTimeMicros(this.startTimeMicros);
        this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.currentMicros());
        ProgressHelper.logError(this.metricBuilder);
        this.delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, Response source) throws IOException {
        // Completion time is read before the metric is recorded.
        long nowMicros = this.timer.currentMicros();
        FirebasePerfOkHttpClient.a(source, this.metricBuilder, this.startTimeMicros, nowMicros);
        this.delegate.onResponse(call, source);
    }
}
