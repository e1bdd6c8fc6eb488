/*
 * Tracks download progress for each URL by wrapping OkHttp response bodies. getClient builds a
 * shared client with a ProgressInterceptor, and intercept replaces each response body with a
 * ProgressResponseBody keyed by the request URL. That body reports through the appender callback
 * into reportProgress, which looks up the listener registered for that URL in the static map and
 * calls it. The listeners map is shared static state, and every read or removal locks on it. The
 * instance fields and getters hold no progress data and are not used by this flow.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.text.TextUtils;

import java.io.IOException;
import java.util.WeakHashMap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

// ============================================================================
//  DownloadProgressManager: 下载进度跟踪器
//  说明: 下载进度跟踪器。
//        包含 Interceptor 实现，在网络层拦截下载响应。
// ============================================================================
public final class DownloadProgressManager {
    public transient long bytesRead;
    public transient int progressStep;
    public transient float speed;
    /**
     * Keys are the URL strings; as a WeakHashMap, an entry can disappear once nothing else holds
     * its key string.
     */
    public static final WeakHashMap<String, ProgressListener> listeners = new WeakHashMap<>();
    public static OkHttpClient client;
    /**
     * Method reference to reportProgress, handed to every ProgressResponseBody that
     * interceptRequest creates.
     */
    public static final ProgressResponseBody.Callback appender = DownloadProgressManager::reportProgress;

    //  no-op 方法
    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void setBytesRead(long bytesRead) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long getEstimate(int width, int height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Lets IOException from the chain pass out of a method that declares no checked exceptions, by
     * rethrowing it through sneakyThrow.
     */
    public static Response intercept(Interceptor.Chain chain) {
        try {
            return interceptRequest(chain);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Response interceptRequest(Interceptor.Chain chain) throws IOException {
        // 拦截网络请求，将响应体包装为带进度监听的响应体
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Request request = chain.request();
        Response response = chain.proceed(request);
        Response.Builder builder = response.newBuilder();
        // The original response keeps its headers and status; only the body is swapped, and the
        // URL string becomes the key used to find the listener.
        return builder.body(new ProgressResponseBody(request.url().toString(), appender, response.body())).build();
    }

    public static void reportProgress(String url, long bytesRead, long totalBytes) {
        notifyProgress(url, bytesRead, totalBytes);
    }

    private static void notifyProgress(String url, long bytesRead, long totalBytes) {
        // 内部：将进度通知分发给对应 URL 的监听器
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProgressListener listener = getListener(url);
        if (listener != null) {
            listener.onProgress(bytesRead, totalBytes);
            // The listener is removed once bytesRead reaches a known totalBytes. With an unknown
            // total of -1, the listener is kept.
            if (totalBytes >= 0 && bytesRead >= totalBytes) {
                removeListener(url);
            }
        }
    }

    public static OkHttpClient getClient() {
        // 获取配置了 DownloadProgressManager 拦截器的 HTTP 客户端
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Created on the first call and reused after that, so every caller shares one interceptor
        // chain.
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new ProgressInterceptor()).build();
        }
        return client;
    }

    public static ProgressListener getListener(String url) {
        // 根据 URL 获取对应的进度监听器
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        synchronized (listeners) {
            // An empty or null URL, or an empty map, returns null without a lookup.
            if (!TextUtils.isEmpty(url) && listeners != null && listeners.size() != 0) {
                return listeners.get(url);
            }
        }
        return null;
    }

    public static void removeListener(String url) {
        // 根据 URL 移除对应的进度监听器
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!TextUtils.isEmpty(url)) {
            synchronized (listeners) {
                listeners.remove(url);
            }
        }
    }

    // 不声明受检异常而重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any Throwable, checked or not, escape unchanged; the
        // declared return type only lets callers write "throw".
        throw (T) thrown;
    }
}
