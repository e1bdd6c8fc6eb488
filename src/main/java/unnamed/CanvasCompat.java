/*
 * Thin static wrappers that forward layer saving and outside-rect clipping to Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasCompat {
    public static int saveLayer(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        // Returns the save count, which restoreToCount takes to pop this layer.
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    /**
     * API 26 and up: keeps drawing outside rect only.
     */
    public static boolean clipOutRect(Canvas canvas, RectF rect) {
        return canvas.clipOutRect(rect);
    }
}
