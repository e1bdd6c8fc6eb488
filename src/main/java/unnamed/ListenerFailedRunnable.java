/*
 * Carries a failure event from GlideRequestListener to the main thread. When run() executes, it
 * reads the listener's callback and calls onLoadFailed if the callback is set.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * GlideRequestListener.onLoadFailed 的 Runnable 包装
 */
public final class ListenerFailedRunnable implements Runnable {
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;
    public final GlideRequestListener listener;

    public ListenerFailedRunnable(GlideRequestListener listener) {
        this.listener = listener;
    }

    public long mixLongs(long a, long b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long elapsedTicks() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long scaleToLong(float factor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Needed because GlideRequestListener posts this runnable without checking the callback.
        if (listener.callback != null) {
            listener.callback.onLoadFailed();
        }
    }
}
