package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

/**
 * The callback-style API calls under the other name callers use; see {@link HttpClient}
 * (its calls, {@code HttpMethod}, {@code LoadCallback} and {@code NetworkCallback}).
 */
public final class NetworkClient extends HttpClient {
    private NetworkClient() {
    }

    /** A parsed-answer callback; see {@link RequestCallback}. */
    public interface ResponseCallback<T> extends RequestCallback<T> {
    }

    /** The progress and answer of a raw upload: bytes sent, then the answer, then the end. */
    public interface ProgressCallback {
        void onProgress(long current, long total);

        void onResult(int statusCode, Object response, int notifyCode, Object extra);

        void onFinish();
    }

    /**
     * Posts a JSON body to url (the report addresses of ApiEndpoints, built from the API host
     * setting) through the app's OkHttp client. On the main thread the callback gets the body length
     * as progress, then the HTTP code (-1 when the call failed) with the answer text, then onFinish.
     */
    public static void post(String url, String json, Map<String, String> headers, ProgressCallback callback,
            int requestId, Object extra) {
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url)
                    .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.parse("application/json; charset=utf-8")));
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            request = builder.build();
        } catch (RuntimeException e) {
            answerRaw(callback, 0, -1, "", requestId, extra);
            return;
        }
        long length = json.length();
        RetrofitHolder.okHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                answerRaw(callback, 0, -1, "", requestId, extra);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                String text = "";
                try (okhttp3.ResponseBody body = response.body()) {
                    if (body != null) text = body.string();
                } catch (IOException e) {
                    text = "";
                }
                answerRaw(callback, length, response.code(), text, requestId, extra);
            }
        });
    }

    private static void answerRaw(ProgressCallback callback, long sent, int code, String body, int requestId,
            Object extra) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onProgress(sent, sent);
            callback.onResult(code, body, requestId, extra);
            callback.onFinish();
        });
    }
}
