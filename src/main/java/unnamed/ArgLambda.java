package unnamed;

import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import kotlin.jvm.functions.Function0;

/** Builds a fixed log message of FullScreenInterstitialCoverViewLayout: 16 layout pending, other kinds layout ready. */
public final class ArgLambda implements Function0 {
    public final int kind;

    public ArgLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 16) {
            return FullScreenInterstitialCoverViewLayout.layoutPendingMessage();
        }
        return FullScreenInterstitialCoverViewLayout.layoutReadyMessage();
    }
}
