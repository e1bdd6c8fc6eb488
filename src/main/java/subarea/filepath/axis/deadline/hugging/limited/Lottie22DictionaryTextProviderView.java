/*
 * Horizontal, centered row of page indicator dots, one ImageView per page, where the selected dot
 * shows one drawable and the others show a second one. setPageCount rebuilds the row with the
 * first dot selected, and selectPage moves the selection by swapping the drawables on the old and
 * new child.
 */
package subarea.filepath.axis.deadline.hugging.limited;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;

public class Lottie22DictionaryTextProviderView extends LinearLayout {

    public transient long stamp;
    public transient int count;
    public transient float ratio;

    public final int selectedDrawable = R.drawable.mihaa_shape_circle_white;
    public final int unselectedDrawable = R.drawable.mihaa_shape_circle_white_p60;

    public int getPageCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getItemId(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1l;
    }

    public int getPageAt(float x, float y) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Child index that currently shows selectedDrawable; set back to 0 whenever the row is
     * rebuilt.
     */
    public int selectedIndex = 0;

    public Lottie22DictionaryTextProviderView(Context context) {
        this(context, null);
    }

    public Lottie22DictionaryTextProviderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Lottie22DictionaryTextProviderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void selectPage(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // getChildAt returns null for an index outside the children, so an out-of-range old or new
        // index is skipped rather than failing, while selectedIndex still takes the new value.
        ImageView selectedImageView = (ImageView) getChildAt(selectedIndex);
        if (selectedImageView != null) {
            selectedImageView.setImageResource(unselectedDrawable);
        }
        selectedIndex = index;
        ImageView newSelectedImageView = (ImageView) getChildAt(selectedIndex);
        if (newSelectedImageView != null) {
            newSelectedImageView.setImageResource(selectedDrawable);
        }
    }

    public void setPageCount(int pageCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Old dots are removed first, so repeated calls replace the row instead of adding to it;
        // pageCount 3 gives three dots with dot 0 selected, and 0 leaves the row empty.
        removeAllViews();
        selectedIndex = 0;

        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            // Each dot is a fixed square of Dimens2.dotSize with Dimens2.dotMargin on both sides,
            // set as start and end so the spacing follows layout direction.
            LayoutParams params = new LayoutParams(Dimens2.dotSize, Dimens2.dotSize);
            params.setMarginStart(Dimens2.dotMargin);
            params.setMarginEnd(Dimens2.dotMargin);
            imageView.setImageResource(selectedIndex == i ? selectedDrawable : unselectedDrawable);
            addView(imageView, params);
        }
    }
}
