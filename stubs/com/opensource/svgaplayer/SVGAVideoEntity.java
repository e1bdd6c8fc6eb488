/* Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android, com.opensource.svgaplayer; not served). Plays nothing. */
package com.opensource.svgaplayer;

/** A parsed animation. */
public class SVGAVideoEntity {
}
