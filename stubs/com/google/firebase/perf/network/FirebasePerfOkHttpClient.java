/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf; not served; names as the minified app calls them). Measures and sends nothing. */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;

public class FirebasePerfOkHttpClient {
    /** Runs the call as OkHttp would; no metric is recorded. */
    @SuppressWarnings("unchecked")
    public static <T> T execute(Object call) throws IOException {
        return (T) ((Call) call).execute();
    }

    /** Records a response's metric: nothing is recorded. */
    public static void a(Object response, Object metricBuilder, long startTimeMicros, long endTimeMicros) {
    }
}
