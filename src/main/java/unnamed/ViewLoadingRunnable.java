/*
 * Applies a ViewImageTarget placeholder on the main thread. The drawable becomes the view's
 * background, and then the callback, if set, hears onLoadStarted.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * ViewImageTarget.onResourceLoading 的 Runnable 包装
 */
public final class ViewLoadingRunnable implements Runnable {
    public transient int intValue;
    public transient float floatValue;
    public final ViewImageTarget target;
    /**
     * The placeholder Glide passed to onResourceLoading. If it is null, running this removes the
     * view's background.
     */
    public final Drawable drawable;

    public ViewLoadingRunnable(ViewImageTarget target, Drawable drawable) {
        this.target = target;
        this.drawable = drawable;
    }

    public float defaultScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public float scaleForFloat(float factor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The background is set before the callback, matching the main-thread path in
        // onResourceLoading.
        ViewImageTarget.getLoadView(target).setBackground(drawable);
        if (target.callback != null) {
            target.callback.onLoadStarted();
        }
    }
}
