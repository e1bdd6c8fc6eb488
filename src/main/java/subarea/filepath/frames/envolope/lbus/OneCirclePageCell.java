/*
 * Glide ImageView target that reports download progress through the listener
 * DownloadProgressManager holds under a null key. onLoadStarted reports 0 of 100 after the
 * placeholder is set, and onResourceReady passes to notifyResourceReady, which reports 100 of 100.
 * Ready, cleared and failed loads all remove that listener, so none stays registered once a
 * request ends.
 */
package subarea.filepath.frames.envolope.lbus;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ProgressListener;
import unnamed.DownloadProgressManager;

/**
 * 自定义ImageView目标，支持下载进度回调。
 */
public class OneCirclePageCell extends DrawableImageViewTarget {
    public transient long elapsedMillis;
    public transient float ratio;
    public transient char separator;

    public long getDuration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void setSeparator(char separator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int compareTimes(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Protected, so only subclasses or classes in this package can build it; the view goes to
     * DrawableImageViewTarget, which sets the drawables on it.
     */
    protected OneCirclePageCell(ImageView view) {
        super(view);
    }

    /**
     * Reports completion as 100 of 100, unregisters the listener, then lets the superclass show
     * the drawable and run the transition.
     */
    public void notifyResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 触发完成回调
        ProgressListener listener = DownloadProgressManager.getListener(null);
        if (listener != null) {
            listener.onProgress(100L, 100L);
        }
        // 移除进度监听
        DownloadProgressManager.removeListener(null);
        // Calls the superclass directly: calling this.onResourceReady would come back here and
        // recurse without end.
        super.onResourceReady(resource, transition);
    }

    /**
     * A cleared request will report no more progress, so its listener is dropped before the
     * superclass shows the placeholder.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 移除进度监听
        DownloadProgressManager.removeListener(null);
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 失败时也移除进度监听
        DownloadProgressManager.removeListener(null);
        // The superclass shows errorDrawable after the listener is gone, so a failed load sends no
        // final 100 of 100.
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The superclass sets the placeholder first; only then is 0 of 100 reported.
        super.onLoadStarted(placeholder);
        // 初始进度为0
        ProgressListener listener = DownloadProgressManager.getListener(null);
        if (listener != null) {
            listener.onProgress(0L, 100L);
        }
    }

    @Override
    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // All ready handling lives in notifyResourceReady, so this override only forwards to it.
        notifyResourceReady((Drawable) resource, transition);
    }
}
