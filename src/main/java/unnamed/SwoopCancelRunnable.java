/*
 * Posted by SwoopAnimatorListener after an animation is cancelled. When run, it detaches the
 * listener's view from its parent and returns it to the owner's pool through recycleView. Since it
 * is posted to the container, it runs on the UI thread, where view changes are allowed.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SwoopCancelRunnable implements Runnable {
    public transient float progress;
    public transient char tag;
    public transient long timestamp;

    public long getDelay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void update(char key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getProgress(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        listener.owner.recycleView(listener.view);
    }

    public SwoopCancelRunnable(SwoopAnimatorListener listener) {
        this.listener = listener;
    }

    public final SwoopAnimatorListener listener;
}
