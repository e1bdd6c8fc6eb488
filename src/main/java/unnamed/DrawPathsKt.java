/*
 * Draws a Compose Outline into a DrawScope, painted either with a Brush or with a packed color
 * long. Rectangle outlines go out as a top-left offset and a size, and Rounded ones as their
 * cached path when one exists, otherwise as a round rect with one corner radius. Generic ones go
 * out as their path, and any other Outline subtype throws NoWhenBranchMatchedException. The two
 * Default entry points fill unset arguments from a bitmask and then forward to the matching full
 * method.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import kotlin.NoWhenBranchMatchedException;

public final class DrawPathsKt {
    public static void drawOutlineDefault(DrawScope drawScope, Outline outline, Brush brush, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode, int mask, Object obj) {
        ColorFilter colorFilter2;
        // Bit 4 resets alpha to 1, bit 8 sets the style to Fill, bit 16 sets the filter to null
        // and bit 32 sets the DrawScope default blend mode; lower bits are not read. For example,
        // mask 12 forces alpha 1 and Fill but keeps the caller's filter and blend mode.
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        if ((mask & 8) != 0) {
            style = Fill.INSTANCE;
        }
        if ((mask & 16) != 0) {
            colorFilter2 = null;
        } else {
            colorFilter2 = colorFilter;
        }
        if ((mask & 32) != 0) {
            blendMode = DrawScope.Companion.getDefaultBlendMode();
        }
        drawOutline(drawScope, outline, brush, alpha, style, colorFilter2, blendMode);
    }

    public static final void drawOutline(DrawScope drawScope, Outline outline, Brush brush, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode) {
        if (outline instanceof Outline.Rectangle) {
            Rect rect = ((Outline.Rectangle) outline).getRect();
            // The Rect is passed as two packed longs: its top-left from rectOffset and its size
            // from rectSize.
            drawScope.p1(brush, rectOffset(rect), rectSize(rect), alpha, style, colorFilter, blendMode);
            return;
        }
        Path path;
        if (outline instanceof Outline.Rounded) {
            Outline.Rounded rounded = (Outline.Rounded) outline;
            path = rounded.getRoundRectPath$ui_graphics_release();
            // A non-null getRoundRectPath$ui_graphics_release() skips the round-rect call and falls through to the path draw below.
            if (path == null) {
                RoundRect roundRectB = rounded.getRoundRect();
                // Both radii of the corner use the x radius of the round rect's corner
                float radius = Float.intBitsToFloat((int) (roundRectB.b() >> 32));
                drawScope.h1(brush, rrectOffset(roundRectB), rrectSize(roundRectB), CornerRadius.packed((Float.floatToRawIntBits(radius) & 4294967295L) | ((long) Float.floatToRawIntBits(radius) << 32)), alpha, style, colorFilter, blendMode);
                return;
            }
        } else {
            if (!(outline instanceof Outline.Generic)) {
                throw new NoWhenBranchMatchedException();
            }
            path = ((Outline.Generic) outline).getPath();
        }
        drawScope.X0(path, brush, alpha, style, colorFilter, blendMode);
    }

    /**
     * Applies the same mask rules as drawOutlineDefault, with a color long in place of the brush.
     */
    public static void drawOutlineWithColorDefault(DrawScope drawScope, Outline outline, long color, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode, int mask, Object obj) {
        ColorFilter colorFilter2;
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        if ((mask & 8) != 0) {
            style = Fill.INSTANCE;
        }
        if ((mask & 16) != 0) {
            colorFilter2 = null;
        } else {
            colorFilter2 = colorFilter;
        }
        if ((mask & 32) != 0) {
            blendMode = DrawScope.Companion.getDefaultBlendMode();
        }
        drawOutlineWithColor(drawScope, outline, color, alpha, style, colorFilter2, blendMode);
    }

    public static final void drawOutlineWithColor(DrawScope drawScope, Outline outline, long color, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode) {
        if (outline instanceof Outline.Rectangle) {
            Rect rect = ((Outline.Rectangle) outline).getRect();
            // Follows the same Outline dispatch as drawOutline; only the drawScope calls differ,
            // taking the color long where the brush went.
            drawScope.Y0(color, rectOffset(rect), rectSize(rect), alpha, style, colorFilter, blendMode);
            return;
        }
        Path path;
        if (outline instanceof Outline.Rounded) {
            Outline.Rounded rounded = (Outline.Rounded) outline;
            path = rounded.getRoundRectPath$ui_graphics_release();
            if (path == null) {
                RoundRect roundRectB = rounded.getRoundRect();
                // Both radii of the corner use the x radius of the round rect's corner
                float radius = Float.intBitsToFloat((int) (roundRectB.b() >> 32));
                // As in the brush version, the single radius fills both halves, with the low half
                // masked, so the CornerRadius has equal x and y.
                drawScope.T0(color, rrectOffset(roundRectB), rrectSize(roundRectB), CornerRadius.packed((Float.floatToRawIntBits(radius) & 4294967295L) | ((long) Float.floatToRawIntBits(radius) << 32)), style, alpha, colorFilter, blendMode);
                return;
            }
        } else {
            if (!(outline instanceof Outline.Generic)) {
                throw new NoWhenBranchMatchedException();
            }
            path = ((Outline.Generic) outline).getPath();
        }
        drawScope.n0(path, color, alpha, style, colorFilter, blendMode);
    }

    private static final long rectOffset(Rect floatRect) {
        // Left goes in the high 32 bits and top in the low 32. The 4294967295L mask stops the int
        // bits of a negative float, such as -1.0f, from sign-extending over the high half.
        return Vector2Type.of(((long) Float.floatToRawIntBits(floatRect.getLeft()) << 32) | (Float.floatToRawIntBits(floatRect.getTop()) & 4294967295L));
    }

    private static final long rectSize(Rect floatRect) {
        // Size is right minus left and bottom minus top, so Rect(10, 20, 110, 70) packs 100 and
        // 50.
        return Vector3Type.of(((long) Float.floatToRawIntBits(floatRect.getRight() - floatRect.getLeft()) << 32) | (Float.floatToRawIntBits(floatRect.getBottom() - floatRect.getTop()) & 4294967295L));
    }

    private static final long rrectOffset(RoundRect roundRect) {
        return Vector2Type.of(((long) Float.floatToRawIntBits(roundRect.getLeft()) << 32) | (Float.floatToRawIntBits(roundRect.getTop()) & 4294967295L));
    }

    private static final long rrectSize(RoundRect roundRect) {
        // Unlike rectSize, the width and height are read straight from the RoundRect.
        return Vector3Type.of(((long) Float.floatToRawIntBits(roundRect.getWidth()) << 32) | (Float.floatToRawIntBits(roundRect.getHeight()) & 4294967295L));
    }
}
