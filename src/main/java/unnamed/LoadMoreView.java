/*
 * Holds the state of a load-more footer and turns it into visibility for three indicators
 * (loading, error and end) supplied by subclasses. updateView maps state codes 1 to 4 onto those
 * setters. isEnd treats an empty list as finished whatever the flag says.
 */
package unnamed;

import android.view.View;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class LoadMoreView {
    public int textResId = R.string.mihaa_load_no_more;
    /**
     * Starts at 1, the code that hides all three indicators.
     */
    public int state = 1;
    public boolean endReached = false;
    public abstract int getViewType();
    public abstract int getItemCount();
    public abstract void setLoadingVisibility(BaseViewHolder helper, int i);
    public abstract void setErrorVisibility(BaseViewHolder helper, int i);
    public abstract void setEndVisibility(BaseViewHolder helper, int i);
    public void updateView(BaseViewHolder holder) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Code 1 hides all three, 2 shows only loading, 3 only error and 4 only end; any other
        // value leaves the views as they were.
        switch (state) {
            case 1:
                setLoadingVisibility(holder, View.GONE);
                setErrorVisibility(holder, View.GONE);
                setEndVisibility(holder, View.GONE);
                break;
            case 2:
                setLoadingVisibility(holder, View.VISIBLE);
                setErrorVisibility(holder, View.GONE);
                setEndVisibility(holder, View.GONE);
                break;
            case 3:
                setLoadingVisibility(holder, View.GONE);
                setErrorVisibility(holder, View.VISIBLE);
                setEndVisibility(holder, View.GONE);
                break;
            case 4:
                setLoadingVisibility(holder, View.GONE);
                setErrorVisibility(holder, View.GONE);
                setEndVisibility(holder, View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public int getState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return state;
    }

    public final boolean isEnd() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With zero items, true is returned even when endReached is false.
        if (getItemCount() == 0) {
            return true;
        } else {
            return endReached;
        }
    }

    /**
     * Only sets the flag read by isEnd; updateView does not look at it.
     */
    public final void setEnd(boolean gone) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.endReached = gone;
    }

    /**
     * Does not refresh any view, so callers must call updateView afterwards for the change to
     * show.
     */
    public void setState(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.state = state;
    }

    public void setTextResId(int resId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.textResId = resId;
    }
}
