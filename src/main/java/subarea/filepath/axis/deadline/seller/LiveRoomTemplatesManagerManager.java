/*
 * A RecyclerView layout manager that also answers a smooth scroller's request for a scroll vector.
 * Each layout pass first removes every child through prepareRecycle and then, only in a pre-layout
 * pass, looks up a child with findChild. Children created without their own parameters fill the
 * RecyclerView in both directions, itemId maps every id to 1, and the scroll vector is null for
 * any target position.
 */
package subarea.filepath.axis.deadline.seller;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class LiveRoomTemplatesManagerManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public transient long lastId;
    public transient char symbol;

    /**
     * Removes every attached child view; onLayoutChildren calls this before anything else, so each
     * layout pass begins with no children attached.
     */
    private void prepareRecycle(RecyclerView.Recycler recycler) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        removeAllViews();
        throw null;
    }

    @Override
    public boolean canScrollHorizontally() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        throw null;
    }

    @Override
    public boolean canScrollVertically() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        throw null;
    }

    @Override
    public int scrollHorizontallyBy(int amount, RecyclerView.Recycler recycler, RecyclerView.State state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        throw null;
    }

    @Override
    public void scrollToPosition(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        throw null;
    }

    @Override
    public int scrollVerticallyBy(int amount, RecyclerView.Recycler recycler, RecyclerView.State state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        throw null;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Used when a child has no layout params of its own; MATCH_PARENT for both width and height
     * makes each such child as large as the RecyclerView.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    /**
     * The argument is ignored: any id, including 0 or a negative one, yields 1L, so distinct ids
     * are not told apart.
     */
    public long itemId(long id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        throw null;
    }

    public View findChild() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        throw null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        prepareRecycle(recycler);
        // isPreLayout is true only in the extra pass RecyclerView runs before predictive item
        // animations; in a normal layout pass this branch is skipped.
        if (state.isPreLayout()) {
            View chair = findChild();
            if (chair != null) {
                chair = findChild();
                throw null;
            }
        }
    }

    @Override
    public void onScrollStateChanged(final int currentState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The state is compared to raw values: 0 is RecyclerView.SCROLL_STATE_IDLE and 1 is
        // SCROLL_STATE_DRAGGING, while 2, SCROLL_STATE_SETTLING, matches neither branch and leaves
        // the method without action.
        if (currentState == 0) {
            throw null;
        } else if (currentState == 1) {
            throw null;
        }
    }

    /**
     * Gives null for every targetPosition, so a smooth scroller that asks this manager receives no
     * direction to move in.
     */
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return null;
    }
}
