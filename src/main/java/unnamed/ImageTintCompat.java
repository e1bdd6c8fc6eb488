/*
 * Exposes ImageView image-tint getters and setters as static helpers. Each outer method forwards
 * straight to the nested ImageTintApi21 class, which calls the matching ImageView tint method
 * directly with no platform version check, so the two layers always behave identically.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageTintCompat {

    /**
     * Holds the only direct calls to ImageView's tint list and tint mode. The outer methods just
     * delegate here, so a change to tint handling belongs in this class.
     */
    public static final class ImageTintApi21 {
        public static ColorStateList getTintList(ImageView imageView) {
            return imageView.getImageTintList();
        }
        public static PorterDuff.Mode getTintMode(ImageView imageView) {
            return imageView.getImageTintMode();
        }
        public static void setTintList(ImageView imageView, ColorStateList colorStateList) {
            imageView.setImageTintList(colorStateList);
        }
        public static void setTintMode(ImageView imageView, PorterDuff.Mode mode) {
            imageView.setImageTintMode(mode);
        }
    }
    public static void setTintList(ImageView view, ColorStateList colorStateList) {
        ImageTintApi21.setTintList(view, colorStateList);
    }
    public static ColorStateList getTintList(ImageView view) {
        return ImageTintApi21.getTintList(view);
    }

    public static void setTintMode(ImageView view, PorterDuff.Mode mode) {
        ImageTintApi21.setTintMode(view, mode);
    }
    public static PorterDuff.Mode getTintMode(ImageView view) {
        return ImageTintApi21.getTintMode(view);
    }
}
