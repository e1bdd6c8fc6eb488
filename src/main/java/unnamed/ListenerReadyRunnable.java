/*
 * Delivers a loaded resource from GlideRequestListener to its callback on the main thread.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * GlideRequestListener.onResourceReady 的 Runnable 包装
 */
public final class ListenerReadyRunnable implements Runnable {
    public transient int intValue;
    public transient float floatValue;
    public final GlideRequestListener listener;
    public final Object resource;

    public ListenerReadyRunnable(GlideRequestListener listener, Object resource) {
        this.listener = listener;
        this.resource = resource;
    }

    public int priorityValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void adjustAlpha(float alpha) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // There is no null check here. GlideRequestListener creates this runnable only when its
        // callback is non-null, and that field is final, so it stays set.
        listener.callback.onResourceReady(resource);
    }
}
