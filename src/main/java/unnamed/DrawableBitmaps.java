/*
 * Renders a Drawable into a Bitmap of the requested size. A BitmapDrawable is reused when no
 * config is asked for or its bitmap already has that config: it is returned as is when the size
 * matches, otherwise scaled. Every other case draws the drawable onto a new bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBitmaps {

  public static final Bitmap toBitmap(
      Drawable receiver, int width, int height, Bitmap.Config config) {
    if (receiver instanceof BitmapDrawable) {
      BitmapDrawable drawable = (BitmapDrawable)receiver;
      if (drawable.getBitmap() == null) {
        // Thrown for a BitmapDrawable with no bitmap, before any size or config check.
        throw new IllegalArgumentException("bitmap is null");
      }
      if (config == null || drawable.getBitmap().getConfig() == config) {
        if (width == drawable.getBitmap().getWidth() && height == drawable.getBitmap().getHeight()) {
          // This is the drawable's own bitmap, not a copy, so changes to it also show in the
          // drawable.
          return drawable.getBitmap();
        }
        return Bitmap.createScaledBitmap(drawable.getBitmap(), width, height, true);
      }
    }

    Rect bounds = receiver.getBounds();
    int oldLeft = bounds.left;
    int oldTop = bounds.top;
    int oldRight = bounds.right;
    int oldBottom = bounds.bottom;
    // A null config falls back to ARGB_8888.
    Bitmap bitmap = Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
    // Bounds are set to fill the new bitmap for the draw and then restored, so the drawable's
    // placement elsewhere is left as it was.
    receiver.setBounds(0, 0, width, height);
    receiver.draw(new Canvas(bitmap));
    receiver.setBounds(oldLeft, oldTop, oldRight, oldBottom);
    return bitmap;
  }

  public static Bitmap toBitmapWithDefaults(
      Drawable drawable, int width, int height, Bitmap.Config config, int defaultMask, Object marker) {
    // Bit 1 of defaultMask takes the intrinsic width, bit 2 the intrinsic height and bit 4 a null
    // config; with mask 3 both width and height arguments are ignored.
    return toBitmap(
        drawable,
        (defaultMask & 1) != 0 ? drawable.getIntrinsicWidth() : width,
        (defaultMask & 2) != 0 ? drawable.getIntrinsicHeight() : height,
        (defaultMask & 4) != 0 ? null : config);
  }

}
