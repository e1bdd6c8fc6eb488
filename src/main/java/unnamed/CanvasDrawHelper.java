/*
 * Turns a shape outline into calls on a ShapeSink. Rectangles and rounded boxes become an offset
 * plus a size, each held in a long. Generic outlines, and rounded outlines that carry a path, pass
 * that path through unchanged. drawContent copies a source's bounds offset and size into a sink.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class CanvasDrawHelper {
   public static final void drawContent(ShapeSource source, ShapeSink sink) {
      sink.setBounds(source.getBounds().getOffset(), source.getBounds().getSize());
   }

   // Offsets and sizes are two floats packed into one long: first in the high 32 bits, second in the low 32 bits.
   public static final void drawCommand(ShapeSink sink, ShapeOutline outline) {
      if (outline instanceof ShapeOutline.Rectangle) {
         ShapeOutline.Rectangle rectangle = (ShapeOutline.Rectangle) outline;
         float left = rectangle.getRect().getLeft();
         float top = rectangle.getRect().getTop();
         // The mask on the top bits matters: a negative top such as -1f has raw bits 0xBF800000,
         // and sign extension to long would otherwise overwrite the left value in the high half.
         long offset = Vector2Type.create((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L);
         Rect rect = rectangle.getRect();
         float width = rect.getRight() - rect.getLeft();
         Rect rect1 = rectangle.getRect();
         float height = rect1.getBottom() - rect1.getTop();
         long widthBits = Float.floatToRawIntBits(width);
         // Same packing as the offset, with the width high and the height low; only the order of
         // the OR operands differs.
         sink.addRect(offset, Vector3Type.create(Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32));
      } else if (outline instanceof ShapeOutline.Generic) {
         sink.addPath(((ShapeOutline.Generic) outline).getPath());
      } else if (outline instanceof ShapeOutline.Rounded) {
         ShapeOutline.Rounded rounded = (ShapeOutline.Rounded) outline;
         // A precomputed path wins. Otherwise the box is sent as offset and size with a single
         // radius, the float taken from the high 32 bits of the top-left corner radius.
         if (rounded.getPath() != null) {
            sink.addPath(rounded.getPath());
         } else {
            RoundedBox box = rounded.getRoundedBox();
            float left = box.getLeft();
            float top = box.getTop();
            long offset = Vector2Type.create((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L);
            float width = box.getWidth();
            float height = box.getHeight();
            long widthBits = Float.floatToRawIntBits(width);
            sink.addRoundRect(offset, Vector3Type.create(Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32),
                    Float.intBitsToFloat((int) (box.getTopLeftRadius() >> 32)));
         }
      }

   }
}
