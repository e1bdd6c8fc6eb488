/*
 * Checks whether a Paint's typeface can draw the given text, through a nested helper that calls
 * Paint.hasGlyph.
 */
package unnamed;

import android.graphics.Paint;

public final class FontUtils {
    static {
        new ThreadLocal<>();
    }

    public static boolean hasGlyph(Paint paint, String text) {
        return GlyphCheckHelper.hasGlyph(paint, text);
    }

    public static final class GlyphCheckHelper {
        public static boolean hasGlyph(Paint paint, String text) {
            return paint.hasGlyph(text);
        }
    }
}
