package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout that the layouts name; the web page view builds its content in it. */
public class VFVideoContentGoodsStoreNewFloatingCardCellLayout extends FrameLayout {
    /** Height / width; 0 measures as a plain FrameLayout. */
    private float aspectRatio;

    public VFVideoContentGoodsStoreNewFloatingCardCellLayout(Context context) {
        super(context);
    }

    public VFVideoContentGoodsStoreNewFloatingCardCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VFVideoContentGoodsStoreNewFloatingCardCellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes the height follow the width: height = width * ratio (1 gives a square). */
    public void setAspectRatio(float ratio) {
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0f && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = Math.round(MeasureSpec.getSize(widthMeasureSpec) * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
