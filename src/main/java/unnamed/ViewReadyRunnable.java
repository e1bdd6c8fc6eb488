/*
 * Finishes a successful ViewImageTarget load on the main thread. It turns the resource into the
 * view's background and then passes it to the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * onResourceReady 的 Runnable 包装
 */
public final class ViewReadyRunnable implements Runnable {
    public transient char charValue;
    public transient long longValue;
    public final ViewImageTarget target;
    /**
     * A Drawable result is used as is, and a Bitmap is wrapped in a BitmapDrawable with the view's
     * Resources. Any other type, such as a File, leaves the background alone.
     */
    public final Object resource;

    public ViewReadyRunnable(ViewImageTarget target, Object resource) {
        this.target = target;
        this.resource = resource;
    }

    public void noteChars(char a, char b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void noopPulse() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (resource instanceof Drawable) {
            ViewImageTarget.getDrawView(target).setBackground((Drawable) resource);
        } else if (resource instanceof Bitmap) {
            Drawable d = new BitmapDrawable(ViewImageTarget.getHostView(target).getResources(), (Bitmap) resource);
            ViewImageTarget.getBackgroundView(target).setBackground(d);
        }
        // Called whatever the resource type, so a File result still reaches the callback even
        // though nothing was drawn.
        if (target.callback != null) {
            target.callback.onResourceReady(resource);
        }
    }
}
