/* Stand-in for LDNetDiagnoService (com.netease:LDNetDiagnoService; not served; names as the minified app calls them). Probes nothing: it reports the host and finishes. */
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The diagnosis task (LDNetDiagnoService). */
public class b {
    /** The service's shared state. */
    public static final Object j = new Object();

    private final String host;
    private final LDNetDiagnoListener listener;

    public b(Context context, String host, LDNetDiagnoListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /** execute(params): later on the main thread, one progress line, then the finished log. */
    public void c(String... params) {
        if (listener == null) return;
        String line = "diagnosis of " + host + ": not run (no network diagnosis in this build)\n";
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.OnNetDiagnoUpdated(line);
            listener.OnNetDiagnoFinished(line);
        }, 100);
    }
}
