/*
 * Builds rounded-border geometry and draw callbacks for Compose. The public methods pass straight
 * through to private helpers. One helper shrinks a RoundRect by the border width, and another
 * builds a ring-shaped Path by subtracting that inset rect from the outer one. The draw helpers
 * return DrawResults that draw the content and then either nothing or a brush rectangle. The three
 * Modifier entry points turn a BorderStroke or a packed color into a width and Brush and hand them
 * to ComposeJava.border.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BorderModifierKt {
    public static final Path fillBorderPath(Path path, RoundRect bounds, float width, boolean fill) {
        return buildBorderPath(path, bounds, width, fill);
    }

    public static final DrawResult drawContentOnly(CacheDrawScope scope) {
        return drawContentLayer(scope);
    }

    public static final DrawResult drawBorderLayer(CacheDrawScope scope, Brush brush, long topLeft, long size, boolean fill, float width) {
        return drawBorderBrush(scope, brush, topLeft, size, fill, width);
    }

    public static final long insetSize(long packed, float inset) {
        return insetPacked(packed, inset);
    }

    public static final androidx.compose.ui.Modifier borderModifier(androidx.compose.ui.Modifier modifier, BorderStroke border, Shape shape) {
        // Width and brush are both read from the same BorderStroke, so the stroke's own values
        // decide the border.
        return borderModifierBrush(modifier, ComposeJava.borderWidth(border), border.getBrush(), shape);
    }

    public static final androidx.compose.ui.Modifier borderModifierColor(androidx.compose.ui.Modifier modifier, float width, long color, Shape shape) {
        // The color is wrapped as a solid-color brush, so all three modifier entry points end in
        // borderModifierBrush.
        return borderModifierBrush(modifier, width, ComposeJava.solidColor(color), shape);
    }

    public static final androidx.compose.ui.Modifier borderModifierBrush(androidx.compose.ui.Modifier modifier, float width, Brush brush, Shape shape) {
        return ComposeJava.border(modifier, width, brush, shape);
    }

    private static final RoundRect insetRect(float inset, RoundRect bounds) {
        // Right and bottom move inward by the inset, and every corner radius shrinks by it too;
        // for example, radius 8x8 with inset 3 becomes 5x5.
        return ComposeJava.roundRect(inset, inset, bounds.getRight() - inset, bounds.getBottom() - inset, insetPacked(ComposeJava.topLeftRadius(bounds), inset), insetPacked(ComposeJava.topRightRadius(bounds), inset), insetPacked(ComposeJava.bottomRightRadius(bounds), inset), insetPacked(ComposeJava.bottomLeftRadius(bounds), inset));
    }

    private static final Path buildBorderPath(Path path, RoundRect bounds, float width, boolean fill) {
        // Reset first so that a reused Path does not keep outlines from an earlier call.
        path.reset();
        path.addRoundRect(bounds, Path.Direction.CounterClockwise);
        // When fill is true the result is the whole outer round rect; otherwise the inner hole is
        // cut out, leaving a band width thick.
        if (!fill) {
            Path inner = AndroidPath_androidKt.Path();
            inner.addRoundRect(insetRect(width, bounds), Path.Direction.CounterClockwise);
            // Path is both the destination and the first operand, so the difference overwrites it
            // in place.
            ComposeJava.pathDifference(path, path, inner);
        }
        return path;
    }

    private static final DrawResult drawContentLayer(CacheDrawScope scope) {
        return scope.onDrawWithContent(DrawContentAction.INSTANCE);
    }

    private static final DrawResult drawBorderBrush(CacheDrawScope scope, final Brush brush, long topLeft, long size, boolean fill, float width) {
        // In fill mode the rectangle starts at zero and covers the whole cache size; otherwise the
        // caller's topLeft and size are used.
        final long origin = fill ? 0L : topLeft;
        final long extent = fill ? ComposeJava.cacheSize(scope) : size;
        final DrawStyle strokeStyle = fill ? Fill.INSTANCE : ComposeJava.stroke(width);
        final class BorderDrawer extends Lambda implements Function1 {
            public BorderDrawer() {
                super(1);
            }

            public final void invoke(ContentDrawScope message2) {
                // Content is drawn first so that the border rectangle paints on top of it.
                message2.drawContent();
                ComposeJava.drawRect(message2, brush, origin, extent, strokeStyle);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ContentDrawScope) obj);
                return Unit.INSTANCE;
            }
        }
        return scope.onDrawWithContent(new BorderDrawer());
    }

    private static final long insetPacked(long packed, float inset) {
        // The high 32 bits hold x and the low 32 bits hold y as float bits; each is reduced by the
        // inset and clamped at zero, so x=2 with inset 3 gives 0, not -1.
        float x = Math.max(0.0f, Float.intBitsToFloat((int) (packed >> 32)) - inset);
        float y = Math.max(0.0f, Float.intBitsToFloat((int) (packed & 4294967295L)) - inset);
        return CornerRadius.packed((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
    }
}
