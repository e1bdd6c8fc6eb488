/* Stand-in for VAP (io.github.tencent:vap, com.tencent.qgame.animplayer; not served). Plays nothing: it calls back as a player would. */
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
