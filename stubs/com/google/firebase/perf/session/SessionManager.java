/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf; not served; names as the minified app calls them). Measures and sends nothing. */
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    /** Starts gauge collection for a session: nothing is collected. */
    public static void a(SessionManager manager, Context context, Object session) {
    }
}
