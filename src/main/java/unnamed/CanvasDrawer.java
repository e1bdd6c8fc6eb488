/*
 * Stateless singleton that passes drawing calls unchanged to Canvas: glyph runs in a given Font,
 * and nine-patch images stretched over an integer or a float rectangle. The constructor is
 * private, so callers go through INSTANCE.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

public final class CanvasDrawer {

    public static final CanvasDrawer INSTANCE = new CanvasDrawer();

    private CanvasDrawer() {
    }

    /**
     * Draw the specified glyph IDs in the font at the specified positions.
     */
    public final void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        // positions holds one x,y pair per glyph, so glyphCount glyphs read 2 * glyphCount floats
        // starting at positionOffset.
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public final void drawPatchRect(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    public final void drawPatchRectF(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }
}
