/*
 * Snaps a RecyclerView one page at a time, aligning each page to the start edge instead of the
 * centre used by the base PagerSnapHelper, and reports page changes through PositionListener. The
 * base class asks calculateDistanceToFinalSnap for the remaining distance. When that distance is
 * already zero, or the last page sits flush against the far edge, the target counts as settled and
 * the listener gets the old and new positions. Orientation is read from a LinearLayoutManager at
 * attach time, so the layout manager must be set before attachToRecyclerView.
 */
package subarea.filepath.axis.deadline.purchases;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class PageSnapHelper extends PagerSnapHelper {
    public int orientation      = RecyclerView.HORIZONTAL;
    public PositionListener listener;
    /**
     * Last reported page; it starts at NO_POSITION, so the first settled page reports a previous
     * value of -1. setSnapPosition presets it so that no report is made for that page.
     */
    public int     snapPosition = RecyclerView.NO_POSITION;

    public PageSnapHelper setSnapPosition(int position) {
        snapPosition = position;
        return this;
    }

    public PageSnapHelper setListener(PositionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            // Removing first keeps a re-attach from adding the same scroll listener twice.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager)layoutManager).getOrientation();
            }
        }
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int position = ((RecyclerView.LayoutParams)targetView.getLayoutParams()).getAbsoluteAdapterPosition();
        int left = targetView.getLeft();
        int right = targetView.getRight();
        int top = targetView.getTop();
        int bottom = targetView.getBottom();
        View parent = (ViewGroup)targetView.getParent();
        int out[] = new int[]{0, 0};
        // Lets the last page count as settled when it cannot reach the start edge. Example: a 900
        // px wide last page in a 1080 px parent stops at left 180, with its right edge at 1080.
        boolean atSide = false;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (position == (layoutManager.getItemCount()-1)) {
                atSide = right == parent.getMeasuredWidth();
            }
            // The target's start offset is the distance to scroll; 0 means it already sits at the
            // edge.
            out[0] = left;
            out[1] = 0;
        } else {
            if (position == (layoutManager.getItemCount()-1)) {
                atSide = bottom == parent.getMeasuredHeight();
            }
            out[0] = 0;
            out[1] = top;
        }
        // Reports only a changed page whose target is already in place: while the distance is
        // non-zero nothing is sent, and repeated calls for the same position are ignored.
        if (listener != null && snapPosition != position) {
            if (orientation == LinearLayoutManager.HORIZONTAL && (out[0] == 0 || atSide) ||
                    orientation == LinearLayoutManager.VERTICAL && (out[1] == 0 || atSide)) {
                int previous = snapPosition;
                snapPosition = position;
                listener.onSnapPositionChanged(previous, snapPosition);
            }
        }
        return out;
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    };

    /**
     * Called with the previous snap position first and the new one second.
     */
    public interface PositionListener {
        void onSnapPositionChanged(int position, int snapPosition);
    }
}
