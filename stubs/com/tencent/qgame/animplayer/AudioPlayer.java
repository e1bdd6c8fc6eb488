/* Stand-in for VAP (io.github.tencent:vap, com.tencent.qgame.animplayer; not served). Plays nothing: it calls back as a player would. */
package com.tencent.qgame.animplayer;

import com.tencent.qgame.animplayer.file.IFileContainer;

public class AudioPlayer {
    /** The player's audio task for a file: no audio is played. */
    public static void a(AudioPlayer player, IFileContainer file) {
    }
}
