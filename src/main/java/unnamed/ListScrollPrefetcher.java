/*
 * Prefetches the next line of a lazy list or grid in the direction of scrolling. onScroll picks
 * the row (vertical) or column (horizontal) just past the visible edge and asks the context to
 * schedule it. It keeps the returned handles in callbacks and runs them once the scroll delta
 * would bring that line into view. Turning to the opposite direction cancels the old handles, and
 * reset drops them when the visible items no longer match the remembered line.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.gestures.Orientation;
import java.util.List;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public final class ListScrollPrefetcher implements ScrollHandler {
    public final NodeStack<ItemListBuilder3.Cancellable> callbacks;
    public final int count;
    public boolean reverse;
    /**
     * The line currently prefetched, or -1 when there is none. reverse holds the scrollingForward
     * value that applied when that line was scheduled.
     */
    public int activeIndex;

    public ListScrollPrefetcher(int count) {
        this.count = count;

        this.activeIndex = -1;
        // Starts empty with room for 16 handles.
        this.callbacks = new NodeStack<ItemListBuilder3.Cancellable>(new ItemListBuilder3.Cancellable[16], 0);
    }

    @Override
    public final PrefetchScheduler getRange() {
        return LayoutUtils.getRange(this);
    }

    /**
     * Schedules count consecutive indices from start; start 10 with count 3 schedules 10, 11 and
     * 12.
     */
    @Override
    public void prefetch(CommandSink sink, int start) {
        for (int i = 0; i < count; i++) {
            sink.schedule(start + i);
        }
    }

    @Override
    public void onScroll(ScrollContext ctx, float delta, ScrollState info) {
        if (info.getVisibleItems().isEmpty()) return;
        // A negative delta counts as scrolling forward, toward higher indices.
        boolean scrollingForward = delta < 0.0F;
        int loadIndex;
        int viewportEdge;
        if (scrollingForward) {
            LayoutItem lastVisible = CollectionsKt.last(info.getVisibleItems());
            // Forward targets the line after the last visible item, and backward targets the line
            // before the first one. A last visible item in row 7 gives loadIndex 8.
            loadIndex = (info.getOrientation() == Orientation.Vertical
                    ? lastVisible.getRow() : lastVisible.getColumn()) + 1;
            viewportEdge = CollectionsKt.last(info.getVisibleItems()).getIndex() + 1;
        } else {
            LayoutItem firstVisible = CollectionsKt.first(info.getVisibleItems());
            loadIndex = (info.getOrientation() == Orientation.Vertical
                    ? firstVisible.getRow() : firstVisible.getColumn()) - 1;
            viewportEdge = CollectionsKt.first(info.getVisibleItems()).getIndex() - 1;
        }
        // Acts only when the item just beyond the visible edge exists. With a total of 50 and last
        // visible index 49, viewportEdge is 50 and the check fails, so nothing is prefetched at
        // the ends.
        if (viewportEdge >= 0 && viewportEdge < info.getTotalCount()) {
            int previousIndex = this.activeIndex;
            NodeStack<ItemListBuilder3.Cancellable> callbacks = this.callbacks;
            // Schedules only when the line changes. Handles from the opposite direction are
            // cancelled first, while older handles in the same direction are dropped without a
            // cancel.
            if (loadIndex != previousIndex && loadIndex >= 0) {
                if (this.reverse != scrollingForward) {
                    Object[] items = callbacks.content;
                    int itemCount = callbacks.getSize();
                    for (int i = 0; i < itemCount; i++) {
                        ItemListBuilder3.Cancellable callback = (ItemListBuilder3.Cancellable) items[i];
                        callback.cancel();
                    }
                }
                this.reverse = scrollingForward;
                this.activeIndex = loadIndex;
                callbacks.clear();
                List<ItemListBuilder3.Cancellable> callbackList = ctx.scheduleLine(loadIndex);
                callbacks.addAll(callbacks.getSize(), callbackList);
            }
            if (scrollingForward) {
                LayoutItem item = CollectionsKt.last(info.getVisibleItems());
                int itemSize = SizeUtilsKt.unpackedAxisSize(item, info.getOrientation());
                int spacing = info.getSpacing();
                // Runs the handles once the rest of the last item, plus spacing, past the viewport
                // end is smaller than the scroll amount -delta.
                if ((itemSize + spacing)
                        + SizeUtilsKt.axisOffset(item, info.getOrientation()) - info.getViewportEndOffset() < -delta) {
                    Object[] items = callbacks.content;
                    int itemCount = callbacks.getSize();
                    for (int i = 0; i < itemCount; i++) {
                        ItemListBuilder3.Cancellable callback = (ItemListBuilder3.Cancellable) items[i];
                        callback.run();
                    }
                }
            } else {
                LayoutItem firstItem = CollectionsKt.first(info.getVisibleItems());
                // Backward case: delta is zero or positive here, and it is compared with the gap
                // between the viewport start and the first item's offset.
                if (info.getViewportStartOffset() - SizeUtilsKt.axisOffset(firstItem, info.getOrientation()) < delta) {
                    Object[] items = callbacks.content;
                    int itemCount = callbacks.getSize();
                    for (int i = 0; i < itemCount; i++) {
                        ItemListBuilder3.Cancellable callback = (ItemListBuilder3.Cancellable) items[i];
                        callback.run();
                    }
                }
            }
        }
    }

    @Override
    public void reset(ScrollContext ctx, ScrollState info) {
        // Does nothing when no line is scheduled or no item is visible.
        if (this.activeIndex == -1 || info.getVisibleItems().isEmpty()) return;
        int expectedIndex;
        // Recomputes the line the handles should target from the remembered direction. If the
        // layout has moved off that line, every handle is cancelled and cleared and activeIndex
        // goes back to -1.
        if (this.reverse) {
            LayoutItem item = CollectionsKt.last(info.getVisibleItems());
            expectedIndex = (info.getOrientation() == Orientation.Vertical
                    ? item.getRow() : item.getColumn()) + 1;
        } else {
            LayoutItem item = CollectionsKt.first(info.getVisibleItems());
            expectedIndex = (info.getOrientation() == Orientation.Vertical
                    ? item.getRow() : item.getColumn()) - 1;
        }
        if (this.activeIndex != expectedIndex) {
            this.activeIndex = -1;
            NodeStack<ItemListBuilder3.Cancellable> callbacks = this.callbacks;
            Object[] items = callbacks.content;
            int itemCount = callbacks.getSize();
            for (int i = 0; i < itemCount; i++) {
                ItemListBuilder3.Cancellable callback = (ItemListBuilder3.Cancellable) items[i];
                callback.cancel();
            }
            callbacks.clear();
        }
    }
}
