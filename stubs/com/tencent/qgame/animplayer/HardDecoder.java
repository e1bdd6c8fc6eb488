/* Stand-in for VAP (io.github.tencent:vap, com.tencent.qgame.animplayer; not served). Plays nothing: it calls back as a player would. */
package com.tencent.qgame.animplayer;

public class HardDecoder {
    /** The decoder's tasks (release, destroy): nothing is decoded. */
    public static void d(HardDecoder decoder) {
    }

    public static void f(HardDecoder decoder) {
    }
}
