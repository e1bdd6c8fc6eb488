/*
 * Provides one shared ImageLoader that forwards each image call unchanged to its GlideImageLoader
 * delegate. getInstance returns ConfigHolder.INSTANCE, which the JVM builds once, when
 * ConfigHolder is first initialized. Loading, caching, cancelling and synchronous bitmap calls
 * pass their arguments and results straight through. Their behavior, including on null sources, is
 * therefore the delegate's.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImageLoaderProxy implements ImageLoader {
    public transient long stamp;
    public transient int count;
    public transient float ratio;

    /**
     * Created with each proxy. Callers share the one inside the holder's instance.
     */
    public final GlideImageLoader delegate = new GlideImageLoader();

    /**
     * flag is never read. This constructor only gives the nested holder a way to reach the private
     * one.
     */
    public ImageLoaderProxy(int flag) {
        this();
    }

    /**
     * No locking is needed, because the class initialization of ConfigHolder runs once even under
     * concurrent first calls.
     */
    public static ImageLoaderProxy getInstance() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ConfigHolder.INSTANCE;
    }

    @Override
    public void clearMemory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.clearMemory();
    }

    public int getSizeEstimate(long bytes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int computeBitmapSize(int width, int height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public File getCacheFile(String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns the delegate's cache file for the url as is, null included.
        return delegate.getCacheFile(url);
    }

    @Override
    public void displayInto(Object source, View target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.displayInto(source, target);
    }

    @Override
    public <T> void fetchAsync(Object source, ImageTarget<T> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.fetchAsync(source, callback);
    }

    @Override
    public <T> void fetchWithOptions(
        Object source,
        DisplayOptions options,
        ImageTarget<T> callback
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Options and callback pass through untouched. Results arrive through the callback, not a
        // return value.
        delegate.fetchWithOptions(source, options, callback);
    }

    @Override
    public void displayInImageView(Object source, ImageView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.displayInImageView(source, target);
    }

    @Override
    public void displayWithTransform(
        Object source,
        ImageView target,
        DisplayOptions options
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.displayWithTransform(source, target, options);
    }

    @Override
    public <T> void displayAsync(
        Object source,
        ImageView target,
        DisplayOptions options,
        ImageTarget<T> callback
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.displayAsync(source, target, options, callback);
    }

    @Override
    public void displayWithCallback(
        Object source,
        View target,
        DisplayOptions options
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.displayWithCallback(source, target, options);
    }

    @Override
    public void cancelDisplay(View target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate.cancelDisplay(target);
    }

    @Override
    public Bitmap loadBitmapSync(Object source, DisplayOptions options) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Unlike the fetch methods, this returns the bitmap directly instead of through an
        // ImageTarget.
        return delegate.loadBitmapSync(source, options);
    }

    /**
     * Holder whose static field is set during its own class initialization, which the first
     * getInstance call triggers.
     */
    public static final class ConfigHolder {
        /**
         * Uses the int constructor because it is the one reachable here. The 0 has no effect.
         */
        public static final ImageLoaderProxy INSTANCE = new ImageLoaderProxy(0);
        public transient long stamp;
        public transient int count;
        public transient float ratio;

        public int compare(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long nextStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long toStamp(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }
    }

    private ImageLoaderProxy() {
    }
}
