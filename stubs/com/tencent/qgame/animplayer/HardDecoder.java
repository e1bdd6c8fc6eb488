/* Stand-in for VAP (io.github.tencent:vap, com.tencent.qgame.animplayer; not served). Plays nothing: it calls back as a player would. */
package com.tencent.qgame.animplayer;

import kotlin.jvm.internal.Ref;

public class HardDecoder {
    /** The decoder's tasks (start decoding, release, destroy): nothing is decoded. */
    public static void c(HardDecoder decoder, Ref.ObjectRef<?> first, Ref.ObjectRef<?> second) {
    }

    public static void d(HardDecoder decoder) {
    }

    public static void f(HardDecoder decoder) {
    }
}
