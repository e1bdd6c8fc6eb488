/*
 * Finishes a failed ViewImageTarget load on the main thread. It sets the error drawable as the
 * target view's background and then notifies the callback, if there is one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * onLoadFailed 的 Runnable 包装
 */
public final class ViewFailedRunnable implements Runnable {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;
    public final ViewImageTarget target;
    /**
     * The error drawable Glide passed to onLoadFailed. It may be null, and setting a null
     * background removes the view's background.
     */
    public final Drawable drawable;

    public ViewFailedRunnable(ViewImageTarget target, Drawable drawable) {
        this.target = target;
        this.drawable = drawable;
    }

    public long toLongFromFloat(float v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long compareCharsLong(char x, char y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int countOne() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Background first, callback second: the same order used when the failure arrives on the
        // main thread.
        ViewImageTarget.getResourceView(target).setBackground(drawable);
        if (target.callback != null) {
            target.callback.onLoadFailed();
        }
    }
}
