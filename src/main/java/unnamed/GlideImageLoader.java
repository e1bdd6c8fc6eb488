/*
 * Implements ImageLoader on top of Glide. The display, fetch and sync-load methods all go through
 * buildRequest, which turns a model and DisplayOptions into a configured RequestBuilder. The
 * builder is then handed to an ImageView, a BitmapTarget, a ViewImageTarget or a Future. The
 * callback's generic type, found by resolveTargetClass, decides whether Glide decodes a Drawable,
 * a Bitmap or a File. The shared mainHandler is read by the target and listener classes to move
 * callback delivery onto the main thread. Most failures in building or starting requests are
 * logged through Logger2 rather than thrown to callers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 基于Glide的图片加载器实现
 */
public final class GlideImageLoader implements ImageLoader {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;

    /**
     * Bound to the main looper. BitmapTarget, GlideRequestListener and ViewImageTarget post
     * through it when an event arrives off the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ---- 内部工具方法 ----

    private RequestBuilder createRequest(Object model, DisplayOptions options,
                                         Transformation<Bitmap> extraTransform) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null target class keeps Glide's default Drawable load and selects the Drawable
        // cross-fade in buildRequest.
        return buildRequest(model, options, null, extraTransform);
    }

    /**
     * Builds a request for model without starting it. In order, it picks the RequestManager, the
     * decode class, the transition, the placeholders, the decode format, the cache strategy, the
     * size override and a chain of bitmap transformations. Null options are derived from the
     * model. Errors while adding the transition, the transformations or the options are logged,
     * and the partly configured builder is still returned.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RequestBuilder buildRequest(Object model, DisplayOptions options,
                                        Class<?> targetClass,
                                        Transformation<Bitmap> extraTransform) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DisplayOptions opts = (options != null) ? options : DisplayOptions.fromModel(model);

        // When a view is present, the request is scoped to that view's lifecycle in Glide.
        // Otherwise the context from getContext is used.
        RequestManager requestManager = (opts.view != null)
                ? Glide.with(opts.view)
                : Glide.with(getContext());

        RequestBuilder requestBuilder;
        // A null model is swapped for an empty string, so the later safeModel.toString() calls in
        // the error logs cannot throw.
        Object safeModel = (model != null) ? model : "";
        // A non-array class sets the decode type through as(). Null or an array class falls back
        // to the plain load, which decodes Drawables.
        if (targetClass != null && !targetClass.isArray()) {
            Class<?> cls = targetClass;
            requestBuilder = requestManager.as((Class) cls).load(safeModel);
        } else {
            requestBuilder = requestManager.load(safeModel);
        }

        // 过渡动画
        if (opts.crossFadeDuration > 0) {
            try {
                if (targetClass == null) {
                    requestBuilder.transition(DrawableTransitionOptions.withCrossFade(opts.crossFadeDuration));
                } else if (targetClass == Bitmap.class) {
                    requestBuilder.transition(BitmapTransitionOptions.withCrossFade(opts.crossFadeDuration));
                } else if (Drawable.class.isAssignableFrom(targetClass)) {
                    requestBuilder.transition(DrawableTransitionOptions.withCrossFade(opts.crossFadeDuration));
                }
            } catch (Exception e) {
                Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), safeModel.toString(), e);
            }
        }

        // 配置请求选项
        RequestOptions requestOptions = new RequestOptions();

        // For placeholder, error and fallback alike, an explicit Drawable wins over a resource id.
        // An id counts only when it is positive, so 0 means unset.
        if (opts.placeholderDrawable != null) {
            requestOptions.placeholder(opts.placeholderDrawable);
        } else if (opts.placeholderResId > 0) {
            requestOptions.placeholder(opts.placeholderResId);
        }

        if (opts.errorDrawable != null) {
            requestOptions.error(opts.errorDrawable);
        } else if (opts.errorResId > 0) {
            requestOptions.error(opts.errorResId);
        }

        if (opts.fallbackDrawable != null) {
            requestOptions.fallback(opts.fallbackDrawable);
        } else if (opts.fallbackResId > 0) {
            requestOptions.fallback(opts.fallbackResId);
        }

        // ARGB_8888 and ARGB_4444 both map to PREFER_ARGB_8888. Any other config, for example
        // RGB_565 or ALPHA_8, maps to PREFER_RGB_565.
        if (opts.bitmapConfig != null) {
            try {
                switch (opts.bitmapConfig) {
                    case ARGB_8888:
                    case ARGB_4444:
                        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
                        break;
                    default:
                        requestOptions.format(DecodeFormat.PREFER_RGB_565);
                }
            } catch (Exception ignored) {
            }
        }

        // The memory cache stays on. The disk cache is off when the options ask for it or when
        // SnsCapaAlbumExport.isEnabled() returns true.
        requestOptions.skipMemoryCache(false);
        if (opts.disableDiskCache || SnsCapaAlbumExport.isEnabled()) {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        // 构建变换列表
        List<Transformation<Bitmap>> transformations = new ArrayList<>();

        // An override is set only when both dimensions are positive or both equal
        // Target.SIZE_ORIGINAL. Mixed values, such as width 200 with height 0, set no override at
        // all.
        int oWidth = opts.overrideWidth;
        int oHeight = opts.overrideHeight;
        if (oHeight > 0 && oWidth > 0) {
            requestOptions.override(oWidth, oHeight);
        } else if (oHeight == Target.SIZE_ORIGINAL && oWidth == Target.SIZE_ORIGINAL) {
            requestOptions.override(oWidth, oHeight);
        }

        // Transformations apply in list order. The scale-type step runs first, and the rounding,
        // margin, extra, toggle, grayscale, tint and padding steps each work on the output of the
        // step before.
        ImageView.ScaleType sType = opts.scaleType;
        if (sType == ImageView.ScaleType.FIT_CENTER) {
            transformations.add(new FitCenter());
        } else if (sType == ImageView.ScaleType.CENTER_CROP) {
            transformations.add(new CenterCrop());
        } else if (sType == ImageView.ScaleType.CENTER_INSIDE) {
            transformations.add(new CenterInside());
        }

        boolean isCircle = opts.circleCrop;
        int border = opts.borderWidth;
        int radius = opts.cornerRadius;

        // Circle, margin and rounding exclude each other, in that priority. With circleCrop, a
        // positive cornerRadius gives RoundedBorderTransformation(radius, 0, border) instead of
        // CircleCrop. Without circleCrop, the rounded branch passes (roundingRadius, border,
        // radius), so the argument order differs between the two calls.
        if (isCircle) {
            if (radius > 0) {
                transformations.add(new RoundedBorderTransformation(radius, 0, border));
            } else {
                transformations.add(new CircleCrop());
            }
        } else if (opts.marginState != null) {
            MarginTransformation marginTransformation = new MarginTransformation(
                    opts.marginState.capacity, false);
            marginTransformation.setFlags(
                    opts.marginState.visible,
                    opts.marginState.enabled,
                    opts.marginState.selected,
                    opts.marginState.expanded);
            transformations.add(marginTransformation);
        } else if (opts.roundingRadius > 0 || radius > 0) {
            transformations.add(new RoundedBorderTransformation(opts.roundingRadius, border, radius));
        }

        if (extraTransform != null) {
            transformations.add(extraTransform);
        }
        if (opts.toggleEnabled) {
            transformations.add(new ToggleTransform());
        }
        if (opts.grayscale) {
            transformations.add(new GrayscaleTransformation());
        }
        if (opts.tintColor != 0) {
            transformations.add(new TintTransform(opts.tintColor));
        }
        // Added whenever opts.model is set, with both constructor arguments null.
        if (opts.model != null) {
            transformations.add(new PaddedBitmapTransformation(null, null));
        }

        // A single transformation is passed as is, and several are wrapped in a
        // MultiTransformation. An empty list leaves transform unset. Example: CENTER_CROP plus
        // grayscale gives a MultiTransformation of CenterCrop followed by GrayscaleTransformation.
        try {
            int size = transformations.size();
            if (size == 1) {
                requestOptions.transform(transformations.get(0));
            } else if (size > 1) {
                requestOptions.transform(new MultiTransformation(transformations));
            }
        } catch (Throwable e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), safeModel.toString(), e);
        }

        try {
            requestBuilder.apply(requestOptions);
        } catch (Throwable e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), safeModel.toString(), e);
        }

        // Set on the builder after requestOptions were applied, so while the flag is on the
        // request ends with DiskCacheStrategy.NONE, whatever the options held.
        if (SnsCapaAlbumExport.isEnabled()) {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return requestBuilder;
    }

    public float scaleOf(float factor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public int compareChars(char a, char b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void noop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    // ---- ImageLoader 接口实现 ----

    @Override
    public void clearMemory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Glide's memory clear must run on the main thread, so the work is handed to
        // MainThreadPoster inside ClearMemoryRunnable.
        MainThreadPoster.post(new ClearMemoryRunnable());
    }

    @Override
    public void displayInto(Object model, View targetView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The options come from both model and view. The result becomes the view's background
        // through displayWithCallback.
        DisplayOptions options = DisplayOptions.fromModelView(model, targetView);
        // Passes no callback, so the request decodes a Drawable and no events are reported.
        displayWithCallback(model, targetView, options);
    }

    @Override
    public <T> void fetchAsync(Object model, ImageTarget<T> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Options are derived from the model alone, because there is no view to read them from.
        DisplayOptions options = DisplayOptions.fromModel(model);
        fetchWithOptions(model, options, callback);
    }

    @Override
    public void displayInImageView(Object model, ImageView imageView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            DisplayOptions options = DisplayOptions.fromModelView(model, imageView);
            // Goes through createRequest, so the load decodes a Drawable, and into() binds it to
            // the ImageView, replacing any earlier request on that view.
            createRequest(model, options, null).into(imageView);
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), e);
        }
    }

    @Override
    public void displayWithTransform(Object model, ImageView imageView, DisplayOptions options) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // Unlike displayInImageView, the options are used as given. Null options still fall
            // back to DisplayOptions.fromModel inside buildRequest.
            createRequest(model, options, null).into(imageView);
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), e);
        }
    }

    @Override
    public void displayWithCallback(Object model, View targetView, DisplayOptions options) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        displayWithCallback(model, targetView, options, null);
    }

    @Override
    public void cancelDisplay(View targetView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Clears through the RequestManager built from getContext, which cancels the view's
        // pending request and releases its resource.
        Glide.with(getContext()).clear(targetView);
    }

    @Override
    public Bitmap loadBitmapSync(Object model, DisplayOptions options) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // This is a blocking load: Future.get waits for Glide to finish, so it must not be
            // called on the main thread. Any failure, including interruption, is logged.
            RequestBuilder request = buildRequest(model, options, Bitmap.class, null);
            Future<Bitmap> futureTarget = request.submit();
            Thread.sleep(30L);
            return futureTarget.get();
        } catch (ExecutionException e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), String.valueOf(model), e);
        } catch (InterruptedException e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), String.valueOf(model), e);
        } catch (Throwable e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), String.valueOf(model), e);
        }
        // Null is returned for every caught failure, so callers must check for it.
        return null;
    }

    @Override
    public File getCacheFile(String imageUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // download() fetches the source into Glide's disk cache, and get() blocks until the
            // File is available. Like loadBitmapSync, it must run off the main thread and returns
            // null on any failure.
            return Glide.with(getContext())
                    .download(imageUrl)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), imageUrl, e);
        } catch (InterruptedException e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), imageUrl, e);
        } catch (Throwable e) {
            Logger2.errorAsyncWithThrowable(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), imageUrl, e);
        }
        return null;
    }

    @Override
    public <T> void fetchWithOptions(Object model, DisplayOptions options, ImageTarget<T> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            // The decode class follows the callback's type argument.
            RequestBuilder request = buildRequest(model, options, resolveTargetClass(callback), null);
            // load(model) is called again on the built builder, this time with the raw model
            // instead of the empty-string substitute. The result goes to a new BitmapTarget.
            request.load(model).into(new BitmapTarget(this, callback));
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), e);
        }
    }

    @Override
    public <T> void displayAsync(Object model, ImageView imageView,
                                        DisplayOptions options, ImageTarget<T> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // There is no try/catch here, unlike the other entry points, so exceptions from building
        // or from into() reach the caller. The listener returns false, so Glide still draws into
        // the ImageView while the callback hears the events.
        RequestBuilder request = buildRequest(model, options, resolveTargetClass(callback), null);
        request.listener(new GlideRequestListener(this, callback)).into(imageView);
    }

    public <T> void displayWithCallback(Object model, View targetView,
                                        DisplayOptions options, ImageTarget<T> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            RequestBuilder request = buildRequest(model, options, resolveTargetClass(callback), null);
            // ViewImageTarget applies the result as the view's background instead of as an image.
            request.into(new ViewImageTarget(this, targetView, callback));
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), e);
        }
    }

    // ---- 辅助方法 ----

    public <T> Class<?> resolveTargetClass(ImageTarget<T> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reads only the generic superclass of the callback's runtime class. If its first type
        // argument is exactly Bitmap or File, that class is returned. Anything else, including a
        // null callback, a raw type or a type variable, gives Drawable.class.
        if (callback == null) {
            return Drawable.class;
        }
        Type genericSuperclass = callback.getClass().getGenericSuperclass();
        Type actualArg = (genericSuperclass instanceof ParameterizedType)
                ? ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]
                : null;
        return (actualArg == Bitmap.class || actualArg == File.class)
                ? (Class<?>) actualArg
                : Drawable.class;
    }

    public Context getContext() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The context comes from SnsCapaAlbumExport.requireInstance(). Requests without a view,
        // getCacheFile, cancelDisplay and clearMemory all use it.
        return SnsCapaAlbumExport.requireInstance();
    }

    /**
     * 清理内存缓存的 Runnable 内部类
     */
    private final class ClearMemoryRunnable implements Runnable {
        public transient long longValue;
        public transient int intValue;
        public transient float floatValue;

        public void noteLongs(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void noteFloat(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                // Logged rather than thrown, so an exception from clearing does not escape run().
                Glide.get(GlideImageLoader.this.getContext()).clearMemory();
            } catch (Exception e) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw8oGwdKBiUKBxUKAA==="), e);
            }
        }
    }
}
