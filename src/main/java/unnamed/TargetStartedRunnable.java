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
        RecognizedRecordHistoryCellDelegate.marker = RecognizedRecordHistoryCellDelegate.marker;
        return 1.0f;
    }

    public void noteFloats(float a, float b) {
        RecognizedRecordHistoryCellDelegate.marker = RecognizedRecordHistoryCellDelegate.marker;
    }

    /**
     * Main-thread half of BitmapTarget.onLoadStarted. The callback may be null because the target
     * posts unconditionally.
     */
    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.marker = RecognizedRecordHistoryCellDelegate.marker;
        if (target.callback != null) {
            target.callback.onLoadStarted();
        }
    }
}
