/*
 * Singleton helper that reads the 4x5 color matrix out of a ColorMatrixColorFilter as a flat float
 * array.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class ColorMatrixUtil {

    public static final ColorMatrixUtil INSTANCE = new ColorMatrixUtil();

    private ColorMatrixUtil() {
    }

    /**
     * A fresh ColorMatrix is filled on each call, so the returned 20-element array belongs to that
     * new matrix.
     */
    public final float[] toMatrixArray(ColorMatrixColorFilter colorMatrixColorFilter) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrixColorFilter.getColorMatrix(colorMatrix);
        return colorMatrix.getArray();
    }
}
