/*
 * Deferred call that passes a stored string to one of two static functions, chosen by a kind code.
 * Kind 0 uses WebClient.applyText; every other kind uses
 * FullScreenInterstitialCoverViewLayout.lastLineMessage.
 */
package unnamed;

import subarea.filepath.frames.recoginition.fitsize.WebClient;
import subarea.filepath.frames.recoginition.fitsize.FullScreenInterstitialCoverViewLayout;
import kotlin.jvm.functions.Function0;

public final class KindDispatcher implements Function0 {
    public final int kind;
    public final String arg;

    public KindDispatcher(String str, int i) {
        this.kind = i;
        this.arg = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WebClient.applyText(this.arg);
            default:
                return FullScreenInterstitialCoverViewLayout.lastLineMessage(this.arg);
        }
    }
}
