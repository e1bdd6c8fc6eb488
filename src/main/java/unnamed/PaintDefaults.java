/*
 * Two static bridges for Paragraph paint calls made with omitted arguments. Each bit set in
 * defaultsMask swaps one argument for its default. A default colour or blend mode comes from the
 * Compose companions, and a null takes the place of an omitted shadow, decoration or draw style.
 * The resolved values then go to the matching paint overload.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.style.TextDecoration;

public final class PaintDefaults {
    // bits of defaultsMask mark the arguments that fall back to their default values
    public static void paintWithOffset(Paragraph canvas, Canvas drawer, long offset, Shadow path, TextDecoration strokeStyle, DrawStyle fillColor, int blendMode, int defaultsMask, Object ignored) {
        // A non-null final argument makes the call fail with UnsupportedOperationException.
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: paint-LG529CI");
        }
        // Example: a mask of 6 sets bits 2 and 4, so offset takes Color.Companion.e() and path
        // becomes null, while the other arguments pass through unchanged.
        long effectiveOffset = (defaultsMask & 2) != 0 ? Color.Companion.e() : offset;
        Shadow effectivePath = (defaultsMask & 4) != 0 ? null : path;
        TextDecoration effectiveStrokeStyle = (defaultsMask & 8) != 0 ? null : strokeStyle;
        DrawStyle effectiveFillColor = (defaultsMask & 16) != 0 ? null : fillColor;
        int effectiveBlendMode = (defaultsMask & 32) != 0 ? DrawScope.Companion.a() : blendMode;
        canvas.j(drawer, effectiveOffset, effectivePath, effectiveStrokeStyle, effectiveFillColor, effectiveBlendMode);
    }

    /**
     * The bits sit one place higher than in paintWithOffset, because the brush and alpha pair
     * takes the place of the single colour.
     */
    public static void paintWithScale(Paragraph canvas, Canvas drawer, Brush painter, float alpha, Shadow path, TextDecoration strokeStyle, DrawStyle fillColor, int blendMode, int defaultsMask, Object ignored) {
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: paint-hn5TExg");
        }
        // An omitted alpha becomes Float.NaN, not 1.
        float effectiveAlpha = (defaultsMask & 4) != 0 ? Float.NaN : alpha;
        Shadow effectivePath = (defaultsMask & 8) != 0 ? null : path;
        TextDecoration effectiveStrokeStyle = (defaultsMask & 16) != 0 ? null : strokeStyle;
        DrawStyle effectiveFillColor = (defaultsMask & 32) != 0 ? null : fillColor;
        // Example: a mask of 64 defaults only the blend mode, using DrawScope.Companion.a().
        int effectiveBlendMode = (defaultsMask & 64) != 0 ? DrawScope.Companion.a() : blendMode;
        canvas.B(drawer, painter, effectiveAlpha, effectivePath, effectiveStrokeStyle, effectiveFillColor, effectiveBlendMode);
    }
}
