/* Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, com.opensource.svgaplayer; not served; names as the minified app calls them). Plays nothing. */
package com.opensource.svgaplayer;

public class b {
    /** Hands a parsed animation to its completion callback (any callback that is a c.c_2). */
    public static void c(String path, Object callback, e entity) {
        if (callback instanceof c.c_2) {
            ((c.c_2) callback).y1(entity);
        }
    }
}
