/* Stand-in for Firebase Remote Config internals (com.google.firebase:firebase-config; not served; names as the minified app calls them). There is no config server: nothing is fetched or activated. */
package com.google.firebase.remoteconfig.internal;

/** A config container. */
public class b {
}
