/* Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, com.opensource.svgaplayer; not served; names as the minified app calls them). Plays nothing. */
package com.opensource.svgaplayer;

/** A parsed animation (the library's video entity). */
public class e {
}
