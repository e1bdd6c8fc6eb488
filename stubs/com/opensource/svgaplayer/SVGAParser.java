/* Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, com.opensource.svgaplayer; not served; the library's names, but for the nested class d, which the minified app names and the library's published source does not show). Plays nothing. */
package com.opensource.svgaplayer;

/** The parser. */
public class SVGAParser {
    /** Parse completion: receives the parsed animation. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoEntity);

        /** Parse failure. */
        default void onError() {
        }
    }

    /** Lifecycle-bound parse request (minified name kept). */
    public static class d {
    }
}
