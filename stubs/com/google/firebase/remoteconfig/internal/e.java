/* Stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config; not served; names as the minified app calls them). There is no config server: nothing is fetched or activated. */
package com.google.firebase.remoteconfig.internal;

/** The realtime config handler. */
public class e {
    public static <T> T a(e handler, Object first, Object continuation) {
        return null;
    }
}
