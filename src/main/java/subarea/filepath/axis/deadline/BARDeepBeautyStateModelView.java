package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按控件高度等比缩放图片，并据此调整控件宽度
 */
public class BARDeepBeautyStateModelView extends ImageView {
    public transient int intValue;
    public transient float floatValue;

    public BARDeepBeautyStateModelView(Context context) {
        this(context, null);
    }

    public BARDeepBeautyStateModelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BARDeepBeautyStateModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 按比例计算出的宽度
    public int scaledWidth;
    // 控件的高度
    public int measuredHeight;
    public int measuredWidth;

    @Override
    public void onDraw(Canvas canvas) {
        scaledWidth = 0;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // This is the ratio of intrinsic height to view height. For example, a 200x100
            // drawable in a 50px-high view gives a factor of 2 and a width of 100.
            float scaleFactor = drawable.getIntrinsicHeight() / ((float) measuredHeight);
            scaledWidth = (int) (drawable.getIntrinsicWidth() / scaleFactor);
            // When the width differs and has not yet been requested, nothing is drawn on this pass.
            // The width is set and a layout is requested, and the drawable is drawn on the next pass.
            if (measuredWidth != scaledWidth && getLayoutParams().width != scaledWidth) {
                getLayoutParams().width = scaledWidth;
                requestLayout();
            } else {
                // The drawable draws at its own bounds, without the ImageView matrix.
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    public int computeSpan(int deltaY) {
        return 1;
    }

    public void onAspectChanged(float x, float y) {
    }
}
