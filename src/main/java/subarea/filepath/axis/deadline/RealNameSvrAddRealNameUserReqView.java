/*
 * Shows a row of page dots: a horizontal, centred LinearLayout holding one ImageView per item,
 * where the dot at mSelectedIndex carries mSelectedDrawable and every other dot carries
 * mUnselectedDrawable. setItemCount builds the dots, so it has to come first. After that,
 * setSelectedIndex swaps drawables on only the old and new dot, while setDrawables and setSize
 * restyle the dots that setItemCount built. Every rebuild resets the selection to dot 0.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;

/**
 * 分页指示器
 */
public class RealNameSvrAddRealNameUserReqView extends LinearLayout {

    public transient int mOffset;
    public transient float mRatio;
    public int mItemCount;
    public int mSelectedIndex = 0;
    /**
     * Both drawables are looked up once, when the instance is created; setDrawables replaces them
     * and may set either one to null.
     */
    public Drawable mSelectedDrawable = SnsCapaAlbumExport.requireInstance().getDrawable(R.drawable.mihaa_shape_circle_dot_select);
    public Drawable mUnselectedDrawable = SnsCapaAlbumExport.requireInstance().getDrawable(R.drawable.mihaa_shape_circle_white_p30);

    public RealNameSvrAddRealNameUserReqView(final Context context) {
        this(context, null);
    }

    public RealNameSvrAddRealNameUserReqView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealNameSvrAddRealNameUserReqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public float getPageRatio(int position, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void refreshIndicator() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void setSelectedIndex(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // getChildAt returns null for an index outside the children, so an out-of-range old or new
        // index is skipped here, while mSelectedIndex still takes the new value. Example: with
        // three dots and dot 0 selected, setSelectedIndex(2) unsets dot 0 and sets dot 2.
        ImageView image = (ImageView) getChildAt(mSelectedIndex);
        if (image != null) {
            image.setImageDrawable(mUnselectedDrawable);
        }
        mSelectedIndex = index;
        image = (ImageView) getChildAt(index);
        if (image != null) {
            image.setImageDrawable(mSelectedDrawable);
        }
    }

    public void setItemCount(int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        mItemCount = count;
        // The old dots are dropped and the selection goes back to 0 before the loop, so the loop
        // marks exactly child 0 as selected; a count of 0 or less leaves no dots.
        removeAllViews();
        mSelectedIndex = 0;

        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            param.setMarginStart(Dimens2.dpToPx(2.0F));
            param.setMarginEnd(Dimens2.dpToPx(2.0F));
            image.setImageDrawable(mSelectedIndex == i ? mSelectedDrawable : mUnselectedDrawable);
            addView(image, param);
        }
    }

    /**
     * Sizes the dots in pixels: the selected dot gets activeSize, the others inactiveSize.
     */
    public void setSize(int activeSize, int inactiveSize) {
        // The size choice reads mSelectedIndex at the time of this call, and setSelectedIndex
        // swaps only drawables, so after a later selection change the sizes still follow the old
        // dot. setItemCount's rebuild also drops these sizes, since it creates new dots with
        // WRAP_CONTENT.
        for (int i = 0; i < getChildCount(); i++) {
            int size = i == mSelectedIndex ? activeSize : inactiveSize;
            ViewGroup.LayoutParams param = getChildAt(i).getLayoutParams();
            param.width = size;
            param.height = size;
            getChildAt(i).setLayoutParams(param);
        }
    }

    public void setDrawables(int unselected, int select) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A failed lookup leaves that drawable null instead of throwing, and the dots in that
        // state then show no image.
        try {
            mSelectedDrawable = SnsCapaAlbumExport.requireInstance().getDrawable(select);
        } catch (Exception e) {
            mSelectedDrawable = null;
        }
        try {
            mUnselectedDrawable = SnsCapaAlbumExport.requireInstance().getDrawable(unselected);
        } catch (Exception e) {
            mUnselectedDrawable = null;
        }

        // Rebuilding the dots is how the new drawables reach the children, so this call also
        // resets the selection to 0.
        setItemCount(mItemCount);

    }

}
