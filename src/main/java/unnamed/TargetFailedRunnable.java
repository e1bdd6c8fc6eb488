/*
 * Posted by BitmapTarget.onLoadFailed when the failure arrives off the main thread. run() then
 * tells the target's callback, if any, that the load failed.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * BitmapTarget.onLoadFailed 的 Runnable 包装
 */
public final class TargetFailedRunnable implements Runnable {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;
    public final BitmapTarget target;

    public TargetFailedRunnable(BitmapTarget target) {
        this.target = target;
    }

    public float mixFloatPair(float a, float b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void noopEnd() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float scaleForLong(long val) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // BitmapTarget posts without checking the callback, so the null check lives here.
        if (target.callback != null) {
            target.callback.onLoadFailed();
        }
    }
}
