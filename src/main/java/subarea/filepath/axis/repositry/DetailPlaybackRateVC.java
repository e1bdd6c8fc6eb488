/*
 * Extends ViewPager so that, while AppConfig.isFeatureEnabled() is true and an adapter is set,
 * callers address pages in reverse order. Both setCurrentItem overloads turn the caller's index
 * into the pager's own index, and getCurrentItem turns it back with the same formula. Touch
 * handling reaches ViewPager only while interceptEnabled holds, and both constructors set it to
 * true.
 */
package subarea.filepath.axis.repositry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppConfig;

@Deprecated
public class DetailPlaybackRateVC extends ViewPager {

    /**
     * When false, onInterceptTouchEvent returns false and onTouchEvent returns true, so touches
     * are consumed without swiping pages.
     */
    public final boolean interceptEnabled;

    public transient int pageIndex;
    public transient float swipeThreshold;

    public DetailPlaybackRateVC(Context context) {
        super(context);
        interceptEnabled = true;
    }

    public DetailPlaybackRateVC(Context context, AttributeSet attrs) {
        super(context, attrs);
        interceptEnabled = true;
    }

    @Override
    public void setCurrentItem(int item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // While the flag is set, pages are counted from the last one
        if (AppConfig.isFeatureEnabled() && getAdapter() != null) {
            // With 5 pages, item 1 becomes 5 - 1 - 1 = 3 and item 4 becomes 0; an index outside
            // 0..count-1 lands outside too, and ViewPager clamps it.
            item = getAdapter().getCount() - 1 - item;
        }

        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (AppConfig.isFeatureEnabled() && getAdapter() != null) {
            item = getAdapter().getCount() - 1 - item;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public int getPageCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void setSwipeThreshold(float threshold) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (interceptEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (interceptEnabled) {
            return super.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    public int getCurrentItem() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int pos = super.getCurrentItem();
        if (AppConfig.isFeatureEnabled() && getAdapter() != null) {
            // Reverses the setCurrentItem mapping, so internal position 3 of 5 reads as 1; the
            // flag is read on each call, so toggling it between a set and a get switches the
            // numbering.
            return getAdapter().getCount() - 1 - pos;
        } else {
            return pos;
        }
    }
}
