/*
 * Lets Glide load into any View by showing each stage as the view's background: the placeholder
 * while loading, the error drawable on failure, and the decoded Drawable or Bitmap when ready.
 * Each stage also notifies an optional ImageTarget. When an event arrives off the main thread, a
 * matching Runnable holding this target and the drawable or resource is posted to the loader's
 * mainHandler. That Runnable reaches the view through the static getters here. Clearing the
 * resource leaves the background unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Glide 自定义 View 目标 - 将加载结果应用为 View 背景
 */
public final class ViewImageTarget extends CustomViewTarget {
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;
    /**
     * Optional; each path checks it for null before use.
     */
    public final ImageTarget callback;
    public final GlideImageLoader loader;

    public ViewImageTarget(GlideImageLoader loader, View view, ImageTarget callback) {
        super(view);
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * These static getters all return the same view field, which is protected in CustomViewTarget.
     * The View runnables in this package use them to reach the view from another class.
     */
    public static View getDrawView(ViewImageTarget target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return target.view;
    }

    public static View getHostView(ViewImageTarget target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return target.view;
    }

    public static View getBackgroundView(ViewImageTarget target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return target.view;
    }

    public int sizeOf(long val) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long combineDims(int w, int h) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float ratio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (UserBadgeUtils.isMainThread()) {
            view.setBackground(errorDrawable);
            if (callback != null) {
                callback.onLoadFailed();
            }
        } else {
            loader.mainHandler.post(new ViewFailedRunnable(this, errorDrawable));
        }
    }

    @Override
    public void onResourceCleared(Drawable placeholder) {
        // Does not reset the background, so the last image, error drawable or placeholder stays on
        // the view after Glide clears the request.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onResourceLoading(Drawable placeholderDrawable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onResourceLoading(placeholderDrawable);
        if (UserBadgeUtils.isMainThread()) {
            // A null placeholder removes any existing background.
            view.setBackground(placeholderDrawable);
            if (callback != null) {
                callback.onLoadStarted();
            }
        } else {
            loader.mainHandler.post(new ViewLoadingRunnable(this, placeholderDrawable));
        }
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (UserBadgeUtils.isMainThread()) {
            // A Bitmap result is wrapped in a BitmapDrawable built with the view's Resources, so
            // it follows the screen density. File or other results set no background but still
            // reach the callback.
            if (resource instanceof Drawable) {
                view.setBackground((Drawable) resource);
            } else if (resource instanceof Bitmap) {
                view.setBackground(new BitmapDrawable(view.getResources(), (Bitmap) resource));
            }
            if (callback != null) {
                callback.onResourceReady(resource);
            }
        } else {
            // ViewReadyRunnable applies the posted resource with the same Drawable and Bitmap
            // rules.
            loader.mainHandler.post(new ViewReadyRunnable(this, resource));
        }
    }

    public static View getLoadView(ViewImageTarget target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return target.view;
    }

    public static View getResourceView(ViewImageTarget target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return target.view;
    }
}
