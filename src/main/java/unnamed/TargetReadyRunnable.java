/*
 * Holds a resource that reached BitmapTarget off the main thread and hands it to the target's
 * callback once the main looper runs this.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * BitmapTarget.onResourceReady 的 Runnable 包装
 */
public final class TargetReadyRunnable implements Runnable {
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;
    public final BitmapTarget target;
    /**
     * The exact object Glide produced. Depending on the decode class, it may be a Drawable, a
     * Bitmap or a File.
     */
    public final Object resource;

    public TargetReadyRunnable(BitmapTarget target, Object resource) {
        this.target = target;
        this.resource = resource;
    }

    public void noopStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float scaleForInt(int val) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public long mixFloats(float a, float b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Checked here because BitmapTarget posts without looking at the callback.
        if (target.callback != null) {
            target.callback.onResourceReady(resource);
        }
    }
}
