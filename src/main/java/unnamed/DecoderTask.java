/*
 * Runs one of two static HardDecoder operations on the stored decoder when executed, chosen by
 * mode.
 */
package unnamed;

import com.tencent.qgame.animplayer.HardDecoder;

public final class DecoderTask implements Runnable {

    public final int mode;
    public final HardDecoder decoder;

    public DecoderTask(HardDecoder h, int mode) {
        this.mode = mode;
        this.decoder = h;
    }


    @Override
    public final void run() {
        // Only mode 0 selects the first call; any other value falls through to the second.
        switch (mode) {
            case 0:
                HardDecoder.d(decoder);
                break;
            default:
                HardDecoder.f(decoder);
                break;
        }
    }

}
