/*
 * Drawable that fills an isosceles triangle with a rounded tip, pointing up when direction is 1
 * and down otherwise. Size and color are fixed at construction, which also sets up the paint. draw
 * rebuilds the shared Path on each call and fills it with that paint, and the intrinsic size
 * reported is the given width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TriangleDrawable extends Drawable {
    public transient char tag;
    public transient long timestamp;
    public final int color;
    public final int height;
    public final int direction;
    public final int width;
    public final Path path;
    public final Paint paint;
    /**
     * Equal to width / 8 in integer division, e.g. 5 for a width of 40, or 0 for widths below 8.
     * It sets how far the straight sides stop short of the tip, both across and down.
     */
    public final int inset;

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void onTick(long tick) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void initPaint() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Paint paint = this.paint;

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        Path path = this.path;
        // The same Path object is reused, so it must be cleared before the new outline is added.
        path.reset();

        if (this.direction == 1) {
            // Example with width 40, height 20 and inset 5: start at (15,5), run to the bottom
            // corners (0,20) and (40,20), go up to (25,5), then curve through control point (20,0)
            // back to (15,5).
            path.moveTo((float) (this.width / 2 - this.inset), (float) this.inset);
            path.lineTo(0.0F, (float) this.height);
            path.lineTo((float) this.width, (float) this.height);
            path.lineTo((float) (this.width / 2 + this.inset), (float) this.inset);
            path.quadTo((float) (this.width / 2), 0.0F, (float) (this.width / 2 - this.inset), (float) this.inset);
            path.close();
        } else {
            // Mirror image of the upward case: the base lies on y 0 and the rounded tip is at the
            // bottom, with its control point at (width/2, height).
            path.moveTo((float) (this.width / 2 - this.inset), (float) (this.height - this.inset));
            path.lineTo(0.0F, 0.0F);
            path.lineTo((float) this.width, 0.0F);
            path.lineTo((float) (this.width / 2 + this.inset), (float) (this.height - this.inset));
            path.quadTo((float) (this.width / 2), (float) this.height, (float) (this.width / 2 - this.inset), (float) (this.height - this.inset));
            path.close();
        }
        canvas.drawPath(path, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public int getIntrinsicHeight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.width;
    }

    @Override
    public int getOpacity() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return PixelFormat.TRANSLUCENT;
    }

    public TriangleDrawable(int width, int height, int color) {
        // Direction 0 gives the downward triangle.
        this(width, height, color, 0);
    }

    public TriangleDrawable(int width, int height, int color, int direction) {

        this.path = new Path();
        this.paint = new Paint();
        // Width must be assigned before inset is derived from it, and paint must exist before
        // initPaint configures it.
        this.width = width;
        this.inset = this.width / 8;
        this.height = height;
        this.color = color;
        this.direction = direction;

        this.initPaint();
    }
}
