package unnamed;

import android.graphics.Canvas;

public final class CanvasCompat {
    /**
     * Returns the save count to pass to restoreToCount. alpha ranges from 0 to 255.
     */
    public static int saveLayer(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
