/*
 * A single shared PathDrawer that supports only span drawing. drawSpan forwards to
 * PathDrawerDefaults.drawSpan with this instance, and every other override throws
 * UnsupportedOperationException. Any call that reaches another method fails at run time, including
 * a call made back into this instance by the default span routine.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.geometry.Rect;

public final class NoOpDrawScope implements PathDrawer {
    /**
     * The one instance. It holds no state, so one object serves every caller.
     */
    public static final NoOpDrawScope INSTANCE = new NoOpDrawScope();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private NoOpDrawScope() {
    }

    @Override
    public final void drawSpan(Rect floatRect, int i) {
        // Passes this instance in, so anything the default routine draws comes back through these
        // overrides.
        PathDrawerDefaults.drawSpan(this, floatRect, i);
    }

    @Override
    public void drawGlyphs(Path path, int i) {
        // Path building, matrix changes, save and restore, and every shape or image draw throw the
        // same way, so callers must make sure only drawSpan is reached.
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRegion(ImageBitmap bitmapResult, long j, long j2, long j3, long j4, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fillRect(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setMatrix(float[] fArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void arcTo(float f, float f2, float f3, float f4, float f5, float f6, boolean z, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawShape(ImageBitmap bitmapResult, long j, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawOval(float f, float f2, float f3, float f4, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawString(Rect floatRect, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPoint(long j, long j2, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImage(Path path, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void moveTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void lineTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setStrokeWidth(float f) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void beginPath() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void closePath() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawCircle(long j, float f, DrawScope drawScope) {
        throw new UnsupportedOperationException();
    }
}
