package subarea.filepath.axis.deadline.purchases;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-page-at-a-time LinearLayoutManager for pager-like lists. It keeps the scrolled distance
 * in scrollOffset and, after each layout and scroll, hands every child its place relative to the
 * current page (0 = current, -1 = one page before, 1 = one page after) to transformPage.
 */
public class PYUserArticlesCellManager extends LinearLayoutManager {
    /**
     * Pixels scrolled along the orientation, counted from the first item.
     */
    public float scrollOffset;
    /**
     * When true, a layout keeps the current page aligned to the start offset.
     */
    public boolean autoAdjust;

    public PYUserArticlesCellManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setAutoAdjust(boolean autoAdjust) {
        this.autoAdjust = autoAdjust;
    }

    /**
     * Where a page starts, in pixels from the list's start edge.
     */
    public float getStartOffset() {
        return 0f;
    }

    /**
     * Called for each child after a layout or scroll; position is its distance from the current
     * page in pages.
     */
    public void transformPage(View view, float position) {
    }

    public boolean isLayoutReversed() {
        return getReverseLayout();
    }

    private int pageSize() {
        int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        return Math.max(size, 1);
    }

    /**
     * The page the scroll offset points at, not wrapped to the item count.
     */
    public int getRawPosition() {
        return Math.round(scrollOffset / pageSize());
    }

    /**
     * The current page wrapped into 0..itemCount-1, or 0 with no items.
     */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        return ((getRawPosition() % count) + count) % count;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int current = findFirstVisibleItemPosition();
        if (autoAdjust && current != RecyclerView.NO_POSITION && getChildCount() > 0) {
            scrollOffset = (float) current * pageSize();
        }
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scrollOffset += scrolled;
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scrollOffset += scrolled;
        transformChildren();
        return scrolled;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = (float) position * pageSize();
        super.scrollToPosition(position);
    }

    private void transformChildren() {
        float start = getStartOffset();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float edge = getOrientation() == HORIZONTAL ? getDecoratedLeft(child) : getDecoratedTop(child);
            transformPage(child, (edge - start) / pageSize());
        }
    }
}
