package unnamed;

import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import kotlin.jvm.functions.Function0;

/** Builds the collapsed-state log message of a FullScreenInterstitialCoverViewLayout for a text. */
public final class PairArgLambda implements Function0 {
    public final FullScreenInterstitialCoverViewLayout layout;
    public final String text;
    public final int kind;

    public PairArgLambda(FullScreenInterstitialCoverViewLayout layout, String text, int kind) {
        this.layout = layout;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return FullScreenInterstitialCoverViewLayout.collapsedStateMessage(this.layout, this.text);
    }
}
