/*
 * Kotlin Function0 that, when invoked, runs one of two static KGYouthBarrageViewView callbacks on
 * the stored view and returns that callback's result.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.securing.KGYouthBarrageViewView;
import kotlin.jvm.functions.Function0;

public final class BarrageViewSupplier implements Function0 {
    public final int mMode;
    @Override
    public final Object invoke() {
        switch (this.mMode) {
            // Mode 0 selects onVideoPause, and every other mode value falls to onVideoHide.
            case 0:
                return KGYouthBarrageViewView.onVideoPause(this.view);
            default:
                return KGYouthBarrageViewView.onVideoHide(this.view);
        }
    }

    public BarrageViewSupplier(KGYouthBarrageViewView kGYouthBarrageViewView, int mMode) {
        this.mMode = mMode;
        this.view = kGYouthBarrageViewView;
    }

    public final KGYouthBarrageViewView view;
}
