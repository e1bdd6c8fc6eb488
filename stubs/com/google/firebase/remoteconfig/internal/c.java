/* Stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config; not served; names as the minified app calls them). There is no config server: nothing is fetched or activated. */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.HashMap;

/** The fetch handler. */
public class c {
    /** A fetch response. */
    public static class a {
    }

    /** Continues a fetch with its response: no task, nothing was fetched. */
    public static <T> T b(a response, b container) {
        return null;
    }

    public static <T> T c(c handler, Date time, Object continuation) {
        return null;
    }

    public static <T> T d(c handler, HashMap<?, ?> headers, Object continuation) {
        return null;
    }
}
