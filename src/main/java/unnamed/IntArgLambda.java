package unnamed;

import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import kotlin.jvm.functions.Function0;

/**
 * Builds one log message of FullScreenInterstitialCoverViewLayout from a fixed text offset; kind
 * picks which: 1 the cut line end, 2 and 3 the last line's start and end, 4 and 5 the line's
 * start and end before the cut.
 */
public final class IntArgLambda implements Function0 {
    public final int value;
    public final int kind;

    public IntArgLambda(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return FullScreenInterstitialCoverViewLayout.lineIndexMessage(this.value);
            case 2:
                return FullScreenInterstitialCoverViewLayout.lastLineStartMessage(this.value);
            case 3:
                return FullScreenInterstitialCoverViewLayout.lastLineEndMessage(this.value);
            case 4:
                return FullScreenInterstitialCoverViewLayout.lineOffsetMessage(this.value);
            default:
                return FullScreenInterstitialCoverViewLayout.lineEndMessage(this.value);
        }
    }
}
