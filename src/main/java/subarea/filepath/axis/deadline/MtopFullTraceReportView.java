/*
 * Sizes an image view from a fixed aspect ratio: one side comes from the incoming measure spec and
 * the other is derived from widthRatio or heightRatio, both passed on as EXACTLY. Ratios come from
 * layout attributes or setHeightRatio. When adjustWidth or adjustHeight is set, one of them is
 * overwritten from the drawable's intrinsic width/height ratio, which is recomputed whenever the
 * image changes.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.StringDecoder;
import org.nown.ciefq.R;

public class MtopFullTraceReportView extends AppCompatImageView {

    /**
     * Ratio fields use -1 as unset, and only values above 0 take part in measuring.
     */
    public float heightRatio = -1;
    public float drawableRatio = -1;
    public float widthRatio = -1;
    public boolean adjustWidth;

    public boolean adjustHeight;

    public MtopFullTraceReportView(Context context) {
        this(context, null);
    }

    public MtopFullTraceReportView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtopFullTraceReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        if (getDrawable() != null) {
            // A 200x100 drawable gives 2.0. If exactly one intrinsic dimension is -1, the ratio is
            // negative and the adjust flags have no effect.
            drawableRatio = getDrawable().getIntrinsicWidth() * 1.0f / getDrawable().getIntrinsicHeight();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // Attributes are read by position in the styleable array, each defaulting to the field's
        // current value.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        adjustWidth = a.getBoolean(2, adjustWidth);
        adjustHeight = a.getBoolean(1, adjustHeight);
        heightRatio = a.getFloat(0, heightRatio);
        widthRatio = a.getFloat(3, widthRatio);
        a.recycle();
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // adjustWidth takes precedence over adjustHeight, and the ratio assigned here stays in its
        // field after this pass.
        if (drawableRatio > 0) {
            if (adjustWidth) {
                widthRatio = drawableRatio;
            }
            else if (adjustHeight) {
                // For example, a drawableRatio of 2.0 gives a heightRatio of 0.5, so a 400px-wide
                // measure yields a 200px height below.
                heightRatio = 1 / drawableRatio;
            }
        }
        // The two ratios are mutually exclusive; if both are positive, measuring stops with an
        // exception.
        if (heightRatio > 0 && widthRatio > 0) {
            throw new RuntimeException(StringDecoder.decode("htn/y9TJkvyihsfYg8vJlt+jhuzKi77vj/LQmcHMgJPAiO7Qy+vvg8nlgM7mwdLu="));
        }

        if (widthRatio > 0) {
            int width = MeasureSpec.getSize(heightMeasureSpec);
            int height = (int) (width * widthRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        }
        else if (heightRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * heightRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        else {
            // With no positive ratio, the normal image view measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (getDrawable() != null) {
            drawableRatio = getDrawable().getIntrinsicWidth() * 1.0f / getDrawable().getIntrinsicHeight();
            // Relayout is requested only when onMeasure will actually use the new ratio.
            if (drawableRatio > 0 && (adjustWidth || adjustHeight)) {
                this.requestLayout();
            }
        }
    }

    @Override public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (getDrawable() != null) {
            drawableRatio = getDrawable().getIntrinsicWidth() * 1.0f / getDrawable().getIntrinsicHeight();
            if (drawableRatio > 0 && (adjustWidth || adjustHeight)) {
                this.requestLayout();
            }
        }
    }

    public void setHeightRatio(float ratio) {
        this.heightRatio = ratio;
        // requestLayout makes the next measure pass pick up the new ratio.
        requestLayout();
    }

}
