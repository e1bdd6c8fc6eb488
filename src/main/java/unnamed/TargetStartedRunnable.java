/*
 * Replays BitmapTarget.onLoadStarted on the main thread by calling the target callback's
 * onLoadStarted, skipping the call when no callback was given.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * BitmapTarget.onLoadStarted 的 Runnable 包装
 */
public final class TargetStartedRunnable implements Runnable {
    public transient int intValue;
    public transient float floatValue;
    public final BitmapTarget target;

    public TargetStartedRunnable(BitmapTarget target) {
        this.target = target;
    }

    public float scaleForIndex(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void noteFloats(float a, float b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The placeholder drawable is not passed on; the callback only learns that loading began.
        if (target.callback != null) {
            target.callback.onLoadStarted();
        }
    }
}
