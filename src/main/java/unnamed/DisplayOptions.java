package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

import java.io.File;
import java.util.Locale;

/**
 * How GlideImageLoader loads one image: placeholder, error and fallback images, size, scale type,
 * shape, decode config, disk cache and cross-fade. Built with {@link Builder}; a field left at its
 * default (0, null, false) means "not set".
 */
public final class DisplayOptions {
    public static final DisplayOptions DEFAULT = new Builder().build();
    public static final DisplayOptions defaultOptions = DEFAULT;
    public static final DisplayOptions STANDARD = new Builder().scaleType(ImageView.ScaleType.CENTER_CROP).build();
    public static final DisplayOptions ICON = new Builder().scaleType(ImageView.ScaleType.FIT_CENTER).build();

    public View view;
    public Object model;
    public int crossFadeDuration;
    public Drawable placeholderDrawable;
    public int placeholderResId;
    public Drawable errorDrawable;
    public int errorResId;
    public Drawable fallbackDrawable;
    public int fallbackResId;
    public Bitmap.Config bitmapConfig;
    public boolean disableDiskCache;
    public int overrideWidth;
    public int overrideHeight;
    public ImageView.ScaleType scaleType;
    public boolean circleCrop;
    public int borderWidth;
    public int cornerRadius;
    public int roundingRadius;
    public ViewportState marginState;
    public Transformation<Bitmap> transformation;
    /** Mirrors the image (ToggleTransform), as right-to-left layouts ask for. */
    public boolean toggleEnabled;
    public boolean grayscale;
    public int tintColor;

    /** Default options for a model that comes without any. */
    public static DisplayOptions fromModel(Object model) {
        return new DisplayOptions();
    }

    /** Default options bound to the view that shows the image. */
    public static DisplayOptions fromModelView(Object model, View view) {
        DisplayOptions options = new DisplayOptions();
        options.view = view;
        return options;
    }

    /** Whether the source is one Glide loads as it is: a resource id, a local file or uri, or image data. */
    public static boolean accepts(Object source) {
        return source instanceof Integer || source instanceof File || source instanceof Uri
                || source instanceof Bitmap || source instanceof Drawable || source instanceof byte[];
    }

    public static boolean isAnimated(Object source) {
        if (source instanceof Animatable) {
            return true;
        }
        return source instanceof String && ((String) source).toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    public void setSize(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
    }

    public static final class Builder {
        private final DisplayOptions options = new DisplayOptions();

        public DisplayOptions build() {
            return options;
        }

        // Placeholder shown while loading.
        public Builder placeholder(int resId) { options.placeholderResId = resId; return this; }
        public Builder placeholderImage(int resId) { return placeholder(resId); }
        public Builder placeholderRes(int resId) { return placeholder(resId); }
        public Builder loadingImage(int resId) { return placeholder(resId); }
        public Builder setPlaceholder(int resId) { return placeholder(resId); }
        public Builder setLoading(int resId) { return placeholder(resId); }
        public Builder setLoadingRes(int resId) { return placeholder(resId); }
        public Builder setLoadingResource(int resId) { return placeholder(resId); }

        /** One image for loading, failure and a null model. */
        public Builder setDefaultImage(int resId) { return placeholder(resId).error(resId).fallback(resId); }

        // Image shown when the load fails.
        public Builder error(int resId) { options.errorResId = resId; return this; }
        public Builder errorImage(int resId) { return error(resId); }
        public Builder errorRes(int resId) { return error(resId); }
        public Builder failImage(int resId) { return error(resId); }
        public Builder setError(int resId) { return error(resId); }
        public Builder setErrorImage(int resId) { return error(resId); }
        public Builder setErrorRes(int resId) { return error(resId); }
        public Builder setErrorResource(int resId) { return error(resId); }

        // Image shown when the model is null.
        public Builder fallback(int resId) { options.fallbackResId = resId; return this; }
        public Builder fallbackRes(int resId) { return fallback(resId); }
        public Builder emptyImage(int resId) { return fallback(resId); }
        public Builder setFallback(int resId) { return fallback(resId); }
        public Builder setFallbackImage(int resId) { return fallback(resId); }
        public Builder setFallbackResource(int resId) { return fallback(resId); }
        public Builder setEmptyRes(int resId) { return fallback(resId); }

        // Scaling.
        public Builder scaleType(ImageView.ScaleType scaleType) { options.scaleType = scaleType; return this; }
        public Builder setScaleType(ImageView.ScaleType scaleType) { return scaleType(scaleType); }
        public Builder fitCenter(boolean fit) { return fit ? scaleType(ImageView.ScaleType.FIT_CENTER) : this; }
        public Builder scaleToFit(boolean fit) { return fitCenter(fit); }
        public Builder setAutoScale(boolean auto) { return fitCenter(auto); }
        public Builder centerInside(boolean inside) { return inside ? scaleType(ImageView.ScaleType.CENTER_INSIDE) : this; }
        public Builder colorFilter(int color) { options.tintColor = color; return this; }

        // Size of the decoded image.
        public Builder size(int width, int height) { options.setSize(width, height); return this; }
        public Builder setSize(int width, int height) { return size(width, height); }
        public Builder overrideSize(int width, int height) { return size(width, height); }
        public Builder resize(int width, int height) { return size(width, height); }
        public Builder setMaxSize(int side) { return size(side, side); }
        public Builder dimens(int side) { return size(side, side); }
        public Builder imageSize(int side) { return size(side, side); }
        public Builder size(int side) { return size(side, side); }
        /** The size given is the size decoded, which size() already does. */
        public Builder exactSize(boolean exact) { return this; }

        // Decoding.
        public Builder bitmapConfig(Bitmap.Config config) { options.bitmapConfig = config; return this; }
        public Builder config(Bitmap.Config config) { return bitmapConfig(config); }
        public Builder lowMemoryConfig(boolean low) { return low ? bitmapConfig(Bitmap.Config.RGB_565) : this; }
        /** Loads are decoded to bitmaps already, so this changes nothing. */
        public Builder setBitmapOnly(boolean bitmapOnly) { return this; }

        // Shape.
        public Builder circleCrop() { options.circleCrop = true; return this; }
        public Builder circle() { return circleCrop(); }
        public Builder circle(boolean circle) { options.circleCrop = circle; return this; }
        public Builder asCircle(boolean circle) { return circle(circle); }
        public Builder cornerRadius(int radius) { options.cornerRadius = radius; return this; }
        public Builder setCornerRadius(int radius) { return cornerRadius(radius); }
        public Builder setRadius(int radius) { return cornerRadius(radius); }
        /** The loader draws the border in the image's own pixels, so only the width is kept. */
        public Builder border(int width, int color) { options.borderWidth = width; return this; }
        public Builder transform(ViewportState state) { options.marginState = state; return this; }
        public Builder setTransform(ViewportState state) { return transform(state); }
        public Builder setTransformation(ViewportState state) { return transform(state); }
        public Builder transform(Transformation<Bitmap> transformation) { options.transformation = transformation; return this; }
        public Builder skipTransform() { options.marginState = null; options.transformation = null; return this; }

        // Mirroring for right-to-left layouts.
        public Builder mirror(boolean mirror) { options.toggleEnabled = mirror; return this; }
        public Builder setRtl(boolean rtl) { return mirror(rtl); }
        public Builder setLeftToRight(boolean leftToRight) { return mirror(!leftToRight); }
        public Builder rtl(boolean rtl) { return mirror(rtl); }
        public Builder setMirrored(boolean mirrored) { return mirror(mirrored); }
        public Builder flipForRtl(boolean rtl) { return mirror(rtl); }
        public Builder setLayoutRtl(boolean rtl) { return mirror(rtl); }

        // Caching and animation.
        public Builder skipDiskCache(boolean skip) { options.disableDiskCache = skip; return this; }
        public Builder setCacheable(boolean cacheable) { return skipDiskCache(!cacheable); }
        public Builder setCacheOnDisk() { return skipDiskCache(false); }
        /** The memory cache is on for every load. */
        public Builder cacheInMemory(boolean cache) { return this; }
        public Builder setFadeDuration(int millis) { options.crossFadeDuration = millis; return this; }
    }
}
