/* Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt; not served; names as the minified app calls them). */
package com.google.firebase.abt.component;

public class AbtRegistrar {
    /** The A/B testing component's factory: there is no such component here. */
    public static <T> T a(Object container) {
        return null;
    }
}
