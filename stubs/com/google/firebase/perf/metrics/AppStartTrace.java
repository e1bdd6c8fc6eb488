/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf; not served; names as the minified app calls them). Measures and sends nothing. */
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    /** Logs an app-start trace update: nothing is logged. */
    public static void a(AppStartTrace trace, Object update) {
    }
}
