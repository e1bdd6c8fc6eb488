/*
 * Declares the drawing calls a renderer must provide. These cover path building (beginPath,
 * moveTo, lineTo, cubicTo, arcTo, closePath) and canvas state (save, restore, setMatrix,
 * setStrokeWidth). They also cover drawing rectangles, strings, circles, ovals, glyphs, regions,
 * spans, shapes, points and images. Many calls take the Compose DrawScope to draw into rather than
 * holding one. Only the contract is fixed here, with no default behavior.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.geometry.Rect;

public interface PathDrawer {

    public void fillRect(float left, float top, float right, float bottom, int densityDpi);

    public void drawString(final Rect rect, DrawScope drawScope);

    public void setMatrix(float[] matrix);

    /**
     * save and restore come as a pair, but the interface does not enforce matching calls.
     */
    public void save();

    public void restore();

    public void beginPath();

    public void moveTo(float x, float y);

    public void lineTo(float x, float y);

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, DrawScope drawScope);

    public void closePath();

    public void setStrokeWidth(float width);

    public void drawCircle(long colorRes, float alpha, DrawScope drawScope);

    public void drawOval(float topLeft, float topRight, float bottomRight, float bottomLeft, DrawScope drawScope);

    public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean i, DrawScope drawScope);

    public void drawGlyphs(Path path, int glyphs);

    public void drawRegion(ImageBitmap paint, long p1, long p2, long p3, long p4, DrawScope drawScope);

    public void drawSpan(Rect image, int matrix);

    public void drawShape(ImageBitmap path, long src, DrawScope drawScope);

    public void drawPoint(long x, long y, DrawScope drawScope);

    public void drawImage(Path image, DrawScope drawScope);
}
