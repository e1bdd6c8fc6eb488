package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BorderModifierKt {
    public static final OutlinePath fillBorderPath(OutlinePath path, RoundedBounds bounds, float width, boolean fill) {
        return buildBorderPath(path, bounds, width, fill);
    }

    public static final CallbackHolder drawContentOnly(DrawCacheScope scope) {
        return drawContentLayer(scope);
    }

    public static final CallbackHolder drawBorderLayer(DrawCacheScope scope, FillBrush brush, long topLeft, long size, boolean fill, float width) {
        return drawBorderBrush(scope, brush, topLeft, size, fill, width);
    }

    public static final long insetSize(long packed, float inset) {
        return insetPacked(packed, inset);
    }

    public static final androidx.compose.ui.Modifier borderModifier(androidx.compose.ui.Modifier modifier, BorderSpec border, OutlineShape shape) {
        return borderModifierBrush(modifier, border.getWidth(), border.getBrush(), shape);
    }

    public static final androidx.compose.ui.Modifier borderModifierColor(androidx.compose.ui.Modifier modifier, float width, long color, OutlineShape shape) {
        // A solid color is wrapped as a brush so both overloads share one path.
        return borderModifierBrush(modifier, width, new SolidColorPainter(color, null), shape);
    }

    public static final androidx.compose.ui.Modifier borderModifierBrush(androidx.compose.ui.Modifier modifier, float width, FillBrush brush, OutlineShape shape) {
        return modifier.then(new BorderModifierNodeElement(width, brush, shape, null));
    }

    private static final RoundedBounds insetRect(float inset, RoundedBounds bounds) {
        // Left and top are set to the inset itself, so bounds is taken to start at 0,0. Right and
        // bottom shrink by the inset, and each corner radius shrinks by the same amount.
        return new RoundedBounds(inset, inset, bounds.getRight() - inset, bounds.getBottom() - inset, insetPacked(bounds.getTopLeftRadius(), inset), insetPacked(bounds.getTopRightRadius(), inset), insetPacked(bounds.getBottomRightRadius(), inset), insetPacked(bounds.getBottomLeftRadius(), inset), null);
    }

    private static final OutlinePath buildBorderPath(OutlinePath path, RoundedBounds bounds, float width, boolean fill) {
        // The path object is reused across calls; reset drops its previous contents.
        path.reset();
        PathOps.addRoundedBounds(path, bounds, null, 2, null);
        // Without fill, an inner rectangle inset by the border width is combined with the outer
        // one, using the operation from ConstantsHolder, to form the border shape.
        if (!fill) {
            OutlinePath inner = Paths.newPath();
            PathOps.addRoundedBounds(inner, insetRect(width, bounds), null, 2, null);
            path.combine(path, inner, ConstantsHolder.COMPANION.getIdleState());
        }
        return path;
    }

    private static final CallbackHolder drawContentLayer(DrawCacheScope scope) {
        return scope.drawWith(DrawContentAction.INSTANCE);
    }

    private static final CallbackHolder drawBorderBrush(DrawCacheScope scope, final FillBrush brush, long topLeft, long size, boolean fill, float width) {
        // A filled border covers the whole scope from zero. Otherwise the stroke uses the given
        // origin, size and width.
        final long origin = fill ? Vector2Type.COMPANION.getZero() : topLeft;
        final long extent = fill ? scope.getSize() : size;
        final SafeDispatch strokeStyle = fill ? EmptyHolder.INSTANCE : new StrokeStyle(width, 0.0f, 0, 0, null, 30, null);
        // Origin, extent and style are computed once when the cache is built, and the drawer
        // captures them for every draw.
        final class BorderDrawer extends Lambda implements Function1 {
            public BorderDrawer() {
                super(1);
            }

            public final void invoke(Message2 message2) {
                // Content is drawn first so the border paints over it.
                message2.drawContent();
                DrawOps.drawRoundedBounds(message2, brush, origin, extent, 0.0f, strokeStyle, null, 0, 104, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Message2) obj);
                return Unit.INSTANCE;
            }
        }
        return scope.drawWith(new BorderDrawer());
    }

    private static final long insetPacked(long packed, float inset) {
        // Each radius axis shrinks by the inset and is clamped at 0. For example, radii (8, 4)
        // with inset 6 give (2, 0).
        float x = Math.max(0.0f, Float.intBitsToFloat((int) (packed >> 32)) - inset);
        float y = Math.max(0.0f, Float.intBitsToFloat((int) (packed & 4294967295L)) - inset);
        return CornerRadius.packed((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L);
    }
}
