/*
 * Posted by SwoopAnimatorListener 100 ms after a swoop animation ends. Running it passes the
 * listener's view to recycleView, which removes it from the container and pools it for the next
 * obtainView call.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SwoopEndRunnable implements Runnable {
    public transient char tag;
    public transient long timestamp;
    public final SwoopAnimatorListener listener;

    public long getDelay(char key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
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

    public SwoopEndRunnable(SwoopAnimatorListener listener) {
        this.listener = listener;
    }
}
