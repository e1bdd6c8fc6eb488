/* Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf; not served; names as the minified app calls them). Measures and sends nothing. */
package com.google.firebase.perf;

public class FirebasePerfRegistrar {
    /** The performance component's factory: there is no performance component here. */
    public static <T> T a(Object container) {
        return null;
    }
}
