/*
 * Receives the result of an asynchronous load started by GlideImageLoader.fetchWithOptions and
 * passes start, failure and ready events to an optional ImageTarget callback. When
 * UserBadgeUtils.isMainThread reports true, the event goes to the callback directly. Otherwise a
 * small Runnable holding this target is posted to the loader's mainHandler, and that Runnable
 * reads callback from here later. Clearing the load notifies nobody.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Glide 自定义目标 - 异步获取资源并回调
 */
public final class BitmapTarget extends CustomTarget {
    public transient char charValue;
    public transient long longValue;
    /**
     * May be null. Each path checks it before calling: here for started and failed events, and in
     * the posted runnables for every event.
     */
    public final ImageTarget callback;
    /**
     * Used only for its mainHandler, so that events raised off the main thread reach the callback
     * on the main looper.
     */
    public final GlideImageLoader loader;

    public BitmapTarget(GlideImageLoader loader, ImageTarget callback) {
        this.loader = loader;
        this.callback = callback;
    }

    public int sizeOfChar(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void noteLongs(long a, long b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onLoadFailed(errorDrawable);
        if (UserBadgeUtils.isMainThread()) {
            if (callback != null) {
                callback.onLoadFailed();
            }
        } else {
            loader.mainHandler.post(new TargetFailedRunnable(this));
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onLoadStarted(placeholderDrawable);
        if (UserBadgeUtils.isMainThread()) {
            if (callback != null) {
                callback.onLoadStarted();
            }
        } else {
            loader.mainHandler.post(new TargetStartedRunnable(this));
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (UserBadgeUtils.isMainThread()) {
            if (callback != null) {
                callback.onResourceReady(resource);
            }
        } else {
            // The resource is captured in the runnable because the post runs later. The callback
            // is null-checked inside TargetReadyRunnable, not here.
            loader.mainHandler.post(new TargetReadyRunnable(this, resource));
        }
    }
}
