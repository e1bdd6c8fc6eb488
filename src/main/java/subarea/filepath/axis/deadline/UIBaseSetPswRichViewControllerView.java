package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The rounded image view that the layouts name (the riv ids: avatars, covers, map pictures): the picture is
 * clipped to a circle (or shown as is, style NONE), with an optional border ring and an optional colour mask
 * laid over it.
 */
public class UIBaseSetPswRichViewControllerView extends AppCompatImageView {

    /** The clip shape. */
    public enum Style {
        NONE,
        CIRCLE
    }

    private Style style = Style.CIRCLE;
    private float borderWidth;
    private int borderColor = Color.WHITE;
    private boolean maskShown;
    private int maskColor;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public UIBaseSetPswRichViewControllerView(Context context) {
        super(context);
    }

    public UIBaseSetPswRichViewControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIBaseSetPswRichViewControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A border ring of widthDp (dp) in color around the picture; 0 removes it. */
    public void setBorder(float widthDp, int color) {
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());
        borderColor = color;
        invalidate();
    }

    /** The avatar's ring: widthDp (dp) in color. */
    public void setAvatarSize(float widthDp, int color) {
        setBorder(widthDp, color);
    }

    /** Lays color over the picture at alpha (0..1). */
    public void showMask(float alpha, int color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        maskColor = Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
        maskShown = true;
        invalidate();
    }

    public void hideMask() {
        maskShown = false;
        invalidate();
    }

    /** Sets the clip shape; redraw repaints at once. */
    public void applyStyle(boolean redraw, Style style) {
        this.style = style == null ? Style.NONE : style;
        if (redraw) {
            invalidate();
        }
    }

    public Style getStyle() {
        return style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        int save = canvas.save();
        if (style == Style.CIRCLE && bounds.width() > 0 && bounds.height() > 0) {
            clip.reset();
            clip.addOval(bounds, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
        if (maskShown) {
            maskPaint.setColor(maskColor);
            if (style == Style.CIRCLE) {
                canvas.drawOval(bounds, maskPaint);
            } else {
                canvas.drawRect(bounds, maskPaint);
            }
        }
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            float inset = borderWidth / 2f;
            bounds.inset(inset, inset);
            if (style == Style.CIRCLE) {
                canvas.drawOval(bounds, borderPaint);
            } else {
                canvas.drawRect(bounds, borderPaint);
            }
        }
    }
}
