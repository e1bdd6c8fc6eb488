package unnamed;

import android.widget.ImageView;

/**
 * A collection of tools working on ImageView
 */

public final class ImageViewUtils {
    /**
     * Return the green component of a color int. This is the same as saying
     * (color >> 8) & 0xFF
     */
    public static int getGreen(int color) {
        // For example, 0xFF3366CC gives 0x66, which is 102. The mask drops the sign bits that the
        // arithmetic shift carries in.
        return (color >> 8) & 0xFF;
    }

    /**
     * Judge whether an ImageView holds a drawable
     */
    public static boolean hasDrawable (ImageView imageView) {
        return imageView.getDrawable() != null;
    }

    /**
     *
     * Judge whether the display mode of ImageView is within the range this tool can handle
     */

    public static boolean isScaleTypeSupported (ImageView.ScaleType scaleType) {
        // A null scale type reports false instead of throwing.
        if (scaleType == null) {
            return false;
        }
        switch (scaleType) {
            case MATRIX: {
                // MATRIX throws instead of returning false, so callers get an exception for that
                // type and not a false result.
                throw new IllegalStateException("Matrix scale type is not supported");
            }
            default:
                return true;

        }
    }
}
