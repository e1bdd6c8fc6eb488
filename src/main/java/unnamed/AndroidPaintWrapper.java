/*
 * Adapts an android.graphics.Paint to the PaintSpec interface. Color, alpha, stroke, style and
 * filter-quality calls go straight through PaintOps to the wrapped paint, so their getters read
 * the paint's current state. Brush, shader, color filter and blend mode are also kept in fields
 * here. Their getters return those fields instead of querying the paint, so they reflect only what
 * was set through this wrapper.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class AndroidPaintWrapper implements PaintSpec {
    public final Paint paint;
    /**
     * Last brush passed to setBrush, or null until one is set.
     */
    public BrushSpec brush;
    public Shader shader;
    public ColorFilterSpec colorFilter;
    /**
     * Starts as SrcOver in the constructor, and setBlendMode compares against it to skip redundant
     * writes to the paint.
     */
    public int blendMode;

    public AndroidPaintWrapper(Paint paint) {
        this.paint = paint;
        this.blendMode = BlendModes.Companion.getSrcOver();
    }

    @Override
    public final long getColor() {
        return PaintOps.getColor(this.paint);
    }

    @Override
    public final BrushSpec getBrush() {
        return this.brush;
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final void setAlpha(float f) {
        PaintOps.setAlpha(this.paint, f);
    }

    @Override
    public final float getAlpha() {
        return PaintOps.getAlpha(this.paint);
    }

    @Override
    public final int getFilterQuality() {
        return PaintOps.getFilterQuality(this.paint);
    }

    @Override
    public final void setFilterQuality(int i) {
        PaintOps.setFilterQuality(this.paint, i);
    }

    @Override
    public final void setBlendMode(int i) {
        // The paint is written only when the mode differs, so the field and the paint agree as
        // long as the blend mode is changed only through this method.
        if (!BlendModes.equalsImpl(this.blendMode, i)) {
            this.blendMode = i;
            PaintOps.setBlendMode(this.paint, i);
        }
    }

    @Override
    public final float getStrokeWidth() {
        return PaintOps.getStrokeWidth(this.paint);
    }

    /**
     * Creates its own native paint through PaintOps, then takes the same defaults as the wrapping
     * constructor.
     */
    public AndroidPaintWrapper() {
        this(PaintOps.makeNativePaint());
    }

    @Override
    public final Paint getNativePaint() {
        return this.paint;
    }

    @Override
    public final void setShader(Shader shader) {
        // The field is updated before the paint, and getShader returns this field, not what the
        // paint currently holds.
        this.shader = shader;
        PaintOps.setShader(this.paint, shader);
    }

    @Override
    public final Shader getShader() {
        return this.shader;
    }

    @Override
    public final void setStrokeWidth(float f) {
        PaintOps.setStrokeWidth(this.paint, f);
    }

    @Override
    public final void setColorFilter(ColorFilterSpec colorFilter) {
        // The paint is updated first and the field second, so if PaintOps throws, the cached
        // filter keeps its previous value.
        PaintOps.setColorFilter(this.paint, colorFilter);
        this.colorFilter = colorFilter;
    }

    @Override
    public final void setStrokeJoin(int i) {
        PaintOps.setStrokeJoin(this.paint, i);
    }

    @Override
    public final void setBrush(BrushSpec brush) {
        this.brush = brush;
        PaintOps.setBrush(this.paint, brush);
    }

    @Override
    public final int getStrokeJoin() {
        return PaintOps.getStrokeJoin(this.paint);
    }

    @Override
    public final int getStrokeCap() {
        return PaintOps.getStrokeCap(this.paint);
    }

    @Override
    public final void setStyle(int i) {
        PaintOps.setStyle(this.paint, i);
    }

    @Override
    public final void setStrokeCap(int i) {
        PaintOps.setStrokeCap(this.paint, i);
    }

    @Override
    public final void setColor(long j) {
        PaintOps.setColor(this.paint, j);
    }

    @Override
    public final ColorFilterSpec getColorFilter() {
        return this.colorFilter;
    }

    @Override
    public final void setStrokeMiter(float f) {
        PaintOps.setStrokeMiter(this.paint, f);
    }

    @Override
    public final float getStrokeMiter() {
        return PaintOps.getStrokeMiter(this.paint);
    }
}
