/*
 * Static helpers that create and inspect platform ColorFilter objects, choosing platform classes
 * by API level. A color matrix can be read back only from a ColorMatrixColorFilter on Android O or
 * later. Blend mode filters use BlendModeFilterFactory from Android Q and a PorterDuffColorFilter
 * below it.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class ColorFilterKt {

    public static final ColorFilter createColorMatrixFilter(float[] colorMatrix) {
        return new ColorMatrixColorFilter(colorMatrix);
    }

    public static final float[] getColorMatrix(ColorFilter colorFilter) {
        // Both conditions must hold. Any other filter type, or an older device, throws
        // IllegalArgumentException instead of returning a matrix.
        if (!(colorFilter instanceof ColorMatrixColorFilter) || !isColorFilterSupported()) {
            throw new IllegalArgumentException(
                    "Unable to obtain ColorMatrix from Android ColorMatrixColorFilter. This "
                            + "method was invoked on an unsupported Android version");
        }
        return ColorMatrixUtil.INSTANCE.toMatrixArray((ColorMatrixColorFilter) colorFilter);
    }

    /**
     * Creates a [android.graphics.ColorFilter] with the specified [color] and [blendMode]
     */
    public static final ColorFilter createBlendModeFilter(long color, int blendMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return BlendModeFilterFactory.INSTANCE.createBlendModeFilter(color, blendMode);
        } else {
            // Below Q, the packed long color is converted to an ARGB int and the blend mode to a
            // platform mode before the PorterDuff filter is built.
            return new PorterDuffColorFilter(ColorConverter.toArgb(color),
                    BlendModeConverter.toPlatformBlendMode(blendMode));
        }
    }

    /**
     * Create an instance of [android.graphics.ColorFilter] from [androidx.compose.ui.graphics.ColorFilter]
     */
    public static final ColorFilter toAndroidFilter(androidx.compose.ui.graphics.ColorFilter colorFilterValue) {
        return colorFilterValue.getNativeColorFilter$ui_graphics_release();
    }

    public static final boolean isColorFilterSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}
