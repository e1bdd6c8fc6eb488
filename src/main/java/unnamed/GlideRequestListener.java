/*
 * Listens to ImageView loads started by GlideImageLoader.displayAsync and passes failure and ready
 * events to an optional ImageTarget. When an event arrives off the main thread, it is posted
 * through the loader's mainHandler. Both methods return false, so Glide still puts the result or
 * the error drawable into the ImageView itself.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Glide 请求监听器 - ImageView 加载结果回调
 */
public final class GlideRequestListener implements RequestListener {
    public transient char charValue;
    public transient long longValue;
    public final ImageTarget callback;
    public final GlideImageLoader loader;

    public GlideRequestListener(GlideImageLoader loader, ImageTarget callback) {
        this.loader = loader;
        this.callback = callback;
    }

    public float defaultScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public float scaleForSize(long size) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (UserBadgeUtils.isMainThread()) {
            if (callback != null) {
                callback.onLoadFailed();
            }
        } else {
            // A failure is posted even when the callback is null. ListenerFailedRunnable checks
            // the callback when it runs.
            loader.mainHandler.post(new ListenerFailedRunnable(this));
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target,
                                   DataSource dataSource, boolean isFirstResource) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A ready event checks the callback first and posts only when it exists, so
        // ListenerReadyRunnable can call it without a null check.
        if (callback != null) {
            if (UserBadgeUtils.isMainThread()) {
                callback.onResourceReady(resource);
            } else {
                loader.mainHandler.post(new ListenerReadyRunnable(this, resource));
            }
        }
        return false;
    }
}
