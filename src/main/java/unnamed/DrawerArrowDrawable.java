/*
 * Draws three stroked bars and morphs them between three parallel bars and an arrow as progress
 * changes. The constructor reads color, thickness, gap, sizes and spin from the theme's
 * DrawerArrowToggle style, using setters that store a value and invalidate only when it changes.
 * On each frame, draw rebuilds one shared Path from progress, gapSize, the stroke width and the
 * cut that setBarThickness derives. It then translates to the horizontal center and rotates the
 * canvas when spinning or when facing right. Width and height are both reported as drawableSize.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A {@link Drawable} which can transform between a hamburger and an arrow.
 */
public final class DrawerArrowDrawable extends Drawable {

    private static final int ARROW_DIRECTION_LEFT = 0;
    private static final int ARROW_DIRECTION_RIGHT = 1;
    private static final int ARROW_DIRECTION_START = 2;
    private static final int ARROW_DIRECTION_END = 3;

    /**
     * 45 degrees in radians; used as the final tilt of the top and bottom bars and, through its
     * cosine, for maxCutForBarSize.
     */
    public static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45);

    public final Paint paint = new Paint();

    /**
     * Arrowhead length read from arrowHeadLength and rounded; draw multiplies it by √2 to get the
     * diagonal bar length.
     */
    public final float topBottomArrowSize;
    public final float barLength;
    public float gapSize;
    public float progress;

    /**
     * Half the stroke width times cos 45°, kept in step by setBarThickness; a thickness of 2 gives
     * about 0.707.
     */
    public float maxCutForBarSize;

    /**
     * Shaft length read from arrowShaftLength, the arrow-state target for the middle bar; the
     * local of the same name in draw shadows it.
     */
    public final float middleBarSize;

    public boolean spin;
    /**
     * Reused by draw, which rewinds it each frame instead of allocating a new one.
     */
    public final Path path = new Path();
    public final int drawableSize;
    /**
     * The constructor only ever assigns ARROW_DIRECTION_START, so draw always takes the START
     * branch.
     */
    public final int direction;

    public DrawerArrowDrawable(Context context) {
        super();

        // Default values
        direction = ARROW_DIRECTION_START;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);

        // Attributes come from the drawerArrowStyle theme attribute, falling back to the default
        // style; the array must be recycled only after every read below.
        final TypedArray a = context.getTheme().obtainStyledAttributes(null,
                AppCompatStyleable.DrawerArrowToggle,
                AppCompatAttr.drawerArrowStyle,
                AppCompatStyle.Base_Widget_AppCompat_DrawerArrowToggle);
        setColor(a.getColor(AppCompatStyleable.DrawerArrowToggle_color, 0));
        setBarThickness(a.getDimension(AppCompatStyleable.DrawerArrowToggle_thickness, 0f));
        setSpinEnabled(a.getBoolean(AppCompatStyleable.DrawerArrowToggle_spinBars, true));
        // The gap is rounded to whole pixels before it is stored.
        setGapSize(Math.round(a.getDimension(AppCompatStyleable.DrawerArrowToggle_gapBetweenBars, 0f)));
        drawableSize = a.getDimensionPixelSize(AppCompatStyleable.DrawerArrowToggle_drawableSize, 0);
        barLength = Math.round(a.getDimension(AppCompatStyleable.DrawerArrowToggle_barLength, 0f));
        topBottomArrowSize = Math.round(a.getDimension(AppCompatStyleable.DrawerArrowToggle_arrowHeadLength, 0f));
        middleBarSize = a.getDimension(AppCompatStyleable.DrawerArrowToggle_arrowShaftLength, 0);
        a.recycle();
    }

    /**
     * Passes stop first and start twice to InterpolationUtils.lerp; every interpolation in draw
     * goes through this argument order, with progress as the fraction.
     */
    private static float lerp(float start, float stop, float fraction) {
        return InterpolationUtils.lerp(stop, start, fraction, start);
    }

    /**
     * Sets the bar thickness in pixels.
     */
    public void setBarThickness(float barThickness) {
        if (paint.getStrokeWidth() != barThickness) {
            paint.setStrokeWidth(barThickness);
            // For a 45° join this is the half stroke projected onto the bar axis; draw trims the
            // middle bar by it (rounded) at each end and moves the top and bottom bars toward it.
            maxCutForBarSize = (float) (Math.cos(ARROW_HEAD_ANGLE) * (barThickness / 2.0F));
            invalidateSelf();
        }
    }

    /**
     * Sets the drawable color.
     */
    public void setColor(int color) {
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
    }

    /**
     * @param gapSize in Pixels.
     */
    public void setGapSize(float gapSize) {
        if (gapSize != this.gapSize) {
            this.gapSize = gapSize;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final boolean flipToRight;
        int direction = this.direction;
        switch (direction) {
            case ARROW_DIRECTION_LEFT:
                flipToRight = false;
                break;
            case ARROW_DIRECTION_RIGHT:
                flipToRight = true;
                break;
            case ARROW_DIRECTION_START:
                // START flips in right-to-left layouts and END in left-to-right ones; the default
                // case behaves like START.
                flipToRight = DrawerStateHelper.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
                break;
            case ARROW_DIRECTION_END:
                flipToRight = DrawerStateHelper.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR;
                break;
            default:
                flipToRight = DrawerStateHelper.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
                break;
        }

        // Interpolated widths of arrow bars
        final float arrowSize =
                lerp(barLength, (float) Math.sqrt(topBottomArrowSize * topBottomArrowSize * 2), progress);
        final float middleBarSize = lerp(barLength, this.middleBarSize, progress);
        // The rounded cut amount for bar
        final float cut = Math.round(lerp(0, maxCutForBarSize, progress));

        // The rotation of the top and bottom arrow bars
        final float rotation = lerp(0, ARROW_HEAD_ANGLE, progress);

        // The whole canvas rotates as the transition happens
        final float canvasRotate = lerp(flipToRight ? 0 : -180, flipToRight ? 180 : 0, progress);

        // Vertical offset of the top and bottom arrow bars
        final float topBottomBarOffset = lerp(paint.getStrokeWidth() + gapSize, -maxCutForBarSize, progress);

        // Left edge of the middle bar
        final float arrowEdge = -middleBarSize / 2;
        // At 45° with arrowSize 8.485, width and height both round to 6, so the bar ends land on
        // whole pixels.
        final float arrowWidth = Math.round(arrowSize * Math.cos(rotation));
        final float arrowHeight = Math.round(arrowSize * Math.sin(rotation));

        // Middle bar, then the top and bottom arrow bars
        final Path p = path;
        p.rewind();

        // The middle bar is centered on x = 0 and shortened by cut at both ends, for a length of
        // middleBarSize - 2 * cut.
        p.moveTo(arrowEdge + cut, 0f);
        p.rLineTo(middleBarSize - (cut * 2), 0f);

        p.moveTo(arrowEdge, topBottomBarOffset);
        p.rLineTo(arrowWidth, arrowHeight);

        // The bottom bar mirrors the top bar across y = 0.
        p.moveTo(arrowEdge, -topBottomBarOffset);
        p.rLineTo(arrowWidth, -arrowHeight);

        p.close();

        // Pairs with the restore below, so the translation and rotation do not affect later
        // drawing on the same canvas.
        canvas.save();

        // Center horizontally; the vertical offset is snapped to an even whole number of pixels
        float strokeWidth = paint.getStrokeWidth();
        // The cast applies before the division, so it is integer division. Height 24, stroke 2 and
        // gap 3 give (24 - 6 - 6) / 4 * 2 = 6 and yOff = 3 + 3 + 6 = 12, the vertical center.
        // Height 25 also gives 6, since 13 / 4 truncates to 3.
        float baseY = (int) (bounds.height() - 3 * strokeWidth - 2 * gapSize) / 4 * 2;
        float yOff = strokeWidth * 1.5f + gapSize + baseY;
        canvas.translate(bounds.centerX(), yOff);

        // Rotate the whole canvas if spinning,
        // if not and the arrow points right rotate it 180
        if (spin) {
            // The sign is inverted when facing right, so the spin runs in the mirrored direction.
            canvas.rotate(canvasRotate * (flipToRight ? -1 : 1));
        } else if (flipToRight) {
            // Without spin, a right-facing arrow is mirrored by a fixed half turn.
            canvas.rotate(180f);
        }

        canvas.drawPath(p, paint);

        canvas.restore();
    }

    /**
     * Sets the interpolation position between the bars.
     */
    public void setProgress(float progress) {
        // Equal values skip invalidation, so setting the same progress again triggers no redraw.
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    /**
     * 是否要转动动画
     */
    public void setSpinEnabled(boolean enabled) {
        if (spin != enabled) {
            spin = enabled;
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return drawableSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawableSize;
    }

    @Override
    public int getOpacity() {
        // Only stroked bars are painted and the rest of the bounds are left untouched, so the
        // drawable reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Unlike the other setters, this one invalidates even when the same filter is set again.
        paint.setColorFilter(cf);
        invalidateSelf();
    }
}
