/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf; not served; names as the minified app calls them). Measures and sends nothing. */
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    /** The CPU and memory gauge collectors: none exist here. */
    public static <T> T b() {
        return null;
    }

    public static <T> T c() {
        return null;
    }
}
