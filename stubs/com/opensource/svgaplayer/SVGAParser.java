/* Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, com.opensource.svgaplayer; not served; names as the minified app calls them). Plays nothing. */
package com.opensource.svgaplayer;

/** The parser. */
public class c {
    /** Parse completion: receives the parsed animation. */
    public interface c_2 {
        void y1(e videoEntity);

        /** Parse failure. */
        default void onError() {
        }
    }

    /** Lifecycle-bound parse request. */
    public static class d {
    }
}
