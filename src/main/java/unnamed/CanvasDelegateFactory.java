/*
 * Builds a DrawTransform whose operations forward to the canvas held by a DrawContext, fetching it
 * again on every call rather than capturing it once. Scale and rotate about a pivot are composed
 * as translate to the pivot, apply, translate back. Inset reduces the context's packed value and
 * then shifts the origin. Packed long arguments carry two floats, the high 32 bits read as x and
 * the low 32 bits as y.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.InlineClassHelperKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

public final class CanvasDelegateFactory {

    public static final DrawTransform delegateFor(DrawContext holder) {
        return createDelegate(holder);
    }

    private static final DrawTransform createDelegate(DrawContext holder) {
        return new DrawTransform() {
            @Override
            public void a(float[] values) {
                holder.getCanvas().n(values);
            }

            @Override
            public void b(Path path, int alpha) {
                holder.getCanvas().b(path, alpha);
            }

            @Override
            public void c(float x, float y, float w, float h, int alpha) {
                holder.getCanvas().c(x, y, w, h, alpha);
            }

            @Override
            public void translate(float dx, float dy) {
                holder.getCanvas().translate(dx, dy);
            }

            @Override
            public void e(float x, float y, long bounds) {
                Canvas canvas = holder.getCanvas();
                float x2 = Float.intBitsToFloat((int) (bounds >> 32));
                float y2 = Float.intBitsToFloat((int) (bounds & 0xFFFFFFFFL));
                // Translating to the pivot, scaling, then translating back keeps the pivot fixed:
                // with pivot (50, 50) and scale 2, point (50, 50) stays put while (60, 50) maps to
                // 50 + 2 * 10 = 70.
                canvas.translate(x2, y2);
                canvas.scale(x, y);
                canvas.translate(-x2, -y2);
            }

            @Override
            public void inset(float width, float height, float widthK, float heightK2) {
                DrawContext context = holder;
                Canvas canvas = context.getCanvas();
                // Each half of the packed value from currentBounds is reduced by the two offsets
                // for its axis: halves 100 and 80 with width 10, widthK 20, height 5 and heightK2
                // 15 give 70 and 60.
                float endOffsetX = Float.intBitsToFloat((int) (currentBounds() >> 32)) - (width + widthK);
                float endOffsetY = Float.intBitsToFloat((int) (currentBounds() & 0xFFFFFFFFL)) - (height + heightK2);
                long padding = Size.d((((long) Float.floatToRawIntBits(endOffsetX)) << 32) | (((long) Float.floatToRawIntBits(endOffsetY)) & 0xFFFFFFFFL));
                // A negative result on either axis raises IllegalArgumentException through the
                // Compose helper, so offsets that sum past the current value never reach
                // context.c.
                if (!(Float.intBitsToFloat((int) (padding >> 32)) >= 0.0f && Float.intBitsToFloat((int) (padding & 0xFFFFFFFFL)) >= 0.0f)) {
                    InlineClassHelperKt.throwIllegalArgumentException("Width and height must be greater than or equal to zero");
                }
                context.c(padding);
                // The origin moves by width and height only; widthK and heightK2 change just the
                // reduced value.
                canvas.translate(width, height);
            }

            @Override
            public void g(float offset, long paint) {
                Canvas canvas = holder.getCanvas();
                float x = Float.intBitsToFloat((int) (paint >> 32));
                float y = Float.intBitsToFloat((int) (paint & 0xFFFFFFFFL));
                canvas.translate(x, y);
                // Same pivot pattern as scaling: the rotation turns around the point unpacked from
                // the long, not around the origin.
                canvas.rotate(offset);
                canvas.translate(-x, -y);
            }

            public long currentBounds() {
                return holder.e();
            }
        };
    }
}
