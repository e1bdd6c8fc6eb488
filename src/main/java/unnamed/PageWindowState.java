/*
 * Derives paging figures for a PagerController from its layout info, shifting page indexes by a
 * fixed pageOffset.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

public final class PageWindowState implements PageIndexState {
    public final PagerController pager;
    public final int pageOffset;

    public PageWindowState(PagerController pager, int pageOffset) {
        this.pager = pager;
        this.pageOffset = pageOffset;
    }

    @Override
    public int getPageCount() {
        return this.pager.getPageCount();
    }

    @Override
    public int getCurrentPageIndex() {
        // Last visible item's index plus pageOffset, capped at the final page: last index 8,
        // offset 2 and 10 pages give min(9, 10) = 9; an empty visible list makes last throw.
        return Math.min(this.getPageCount() - 1, CollectionsKt.last(this.pager.getLayoutInfo().getVisibleItems()).getIndex() + this.pageOffset);
    }

    @Override
    public int getPageSpan() {
        PagerController pager = this.pager;
        if (pager.getLayoutInfo().getVisibleItems().size() == 0) {
            return 0;
        } else {
            int mainSize = MainAxisUtils.extractMainSize(pager.getLayoutInfo());
            int pageSize = pager.getLayoutInfo().getPageSize();
            // Pages that fit the main axis, at least 1: main size 1000 over page 300 plus spacing
            // 20 gives 3.
            return RangesKt.coerceAtLeast(mainSize / (pager.getLayoutInfo().getPageSpacing() + pageSize), 1);
        }
    }

    @Override
    public boolean hasItems() {
        return !this.pager.getLayoutInfo().getVisibleItems().isEmpty();
    }

    @Override
    public int getMinPage() {
        // Never below 0.
        return Math.max(0, this.pager.getCurrentPage() - this.pageOffset);
    }
}
