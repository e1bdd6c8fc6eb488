/*
 * Reacts to a bubble animation's callbacks by scheduling removal of the bubble view from the
 * host's container. OverlayBubbleHost.obtainView creates one listener per bubble and pairs it with
 * that host. onFinished and onPause each post a Runnable to the container, and that Runnable later
 * calls removeView with the same pair. onStep and onRepeat do nothing with the bubble.
 */
package unnamed;

import android.view.View;

import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class BubbleListener implements AnimationCallback {
    public transient int unusedInt;
    public transient float unusedFloat;
    /**
     * The host whose container receives the removal tasks. The container is read when a callback
     * fires, so if it is null at that moment nothing is posted.
     */
    public final OverlayBubbleHost host;
    public final VSVoiceBusinessUIDataSourceView bubble;

    public BubbleListener(OverlayBubbleHost host, VSVoiceBusinessUIDataSourceView bubble) {
        this.host = host;
        this.bubble = bubble;
    }

    /**
     * Returns 1 whatever its arguments.
     */
    public int dummyInt(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void noOp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onFinished() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Removal is posted instead of done here, so the removeView call runs in a later pass of
        // the container's message queue rather than inside this callback.
        View container = this.host.container;
        if (container != null) {
            container.post(new RemoveBubbleTask(this));
        }
    }

    @Override
    public void onStep(int frame, double progress) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onRepeat() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onPause() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Handled the same way as onFinished, but with a separate Runnable type.
        View container = this.host.container;
        if (container != null) {
            container.post(new RemoveBubbleOnPause(this));
        }
    }
}
