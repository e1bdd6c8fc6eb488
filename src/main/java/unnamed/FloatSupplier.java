/*
 * Holds one float and a kind, so a single Function0 can call one of three static methods with that
 * float.
 */
package unnamed;

import subarea.filepath.frames.recoginition.fitsize.WebClient;
import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final int kind;
    public final float value;

    public FloatSupplier(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // kind 0 calls WebClient.create, 1 calls suffixWidthMessage, and any other value falls
        // through to lastLineWidthMessage.
        switch (kind) {
            case 0:
                return WebClient.create(value);
            case 1:
                return FullScreenInterstitialCoverViewLayout.suffixWidthMessage(value);
            default:
                return FullScreenInterstitialCoverViewLayout.lastLineWidthMessage(value);
        }
    }
}
