package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads images into views and targets. getInstance() gives the shared loader (ImageLoaderProxy,
 * which hands the work to GlideImageLoader).
 */
public interface ImageLoader {
    static ImageLoaderProxy getInstance() {
        return ImageLoaderProxy.getInstance();
    }

    static ImageLoaderProxy get() {
        return ImageLoaderProxy.getInstance();
    }

    void clearMemory();

    File getCacheFile(String url);

    void displayInto(Object source, View target);

    <T> void fetchAsync(Object source, ImageTarget<T> callback);

    <T> void fetchWithOptions(Object source, DisplayOptions options, ImageTarget<T> callback);

    void displayInImageView(Object source, ImageView target);

    void displayWithTransform(Object source, ImageView target, DisplayOptions options);

    <T> void displayAsync(Object source, ImageView target, DisplayOptions options, ImageTarget<T> callback);

    void displayWithCallback(Object source, View target, DisplayOptions options);

    void cancelDisplay(View target);

    Bitmap loadBitmapSync(Object source, DisplayOptions options);

    /** The short form several callers use: same as displayInImageView. */
    default void load(Object source, ImageView target) {
        displayInImageView(source, target);
    }

    /** The short form several callers use: same as displayInImageView. */
    default void display(Object source, ImageView target) {
        displayInImageView(source, target);
    }
}
