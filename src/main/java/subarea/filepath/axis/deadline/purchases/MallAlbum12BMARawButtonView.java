/*
 * A RecyclerView that moves through items page by page, using a MihaaLoopLayoutManager and a
 * LoopSnapHelper that initLoop creates from every constructor. The view's tag picks the manager's
 * orientation through getCachedPageCount, both at construction and on each setTag. The looping
 * flag sets the manager's reverse layout, and size changes become the manager's start and end
 * offsets. Snap changes pass from LoopSnapHelper's overrides through an anonymous listener to the
 * listener set with setPageListener, and scrollByStep reports its target to that same listener
 * before it scrolls.
 */
package subarea.filepath.axis.deadline.purchases;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.StringDecoder;

public class MallAlbum12BMARawButtonView extends RecyclerView {
    public transient int counter;
    public transient float factor;
    /**
     * The same object that is passed to setLayoutManager. Later calls go through this field, so a
     * manager set from outside does not receive the looping flag, the tag orientation or the
     * offsets.
     */
    public MihaaLoopLayoutManager layoutManager;
    /**
     * May be null; both places that call it check first.
     */
    public PageSnapHelper.PositionListener positionListener;
    public LoopSnapHelper snapHelper;
    /**
     * Field initializers run after the RecyclerView constructor returns but before initLoop, so
     * the manager starts with reverse layout turned on.
     */
    public boolean looping = true;

    public MallAlbum12BMARawButtonView(Context context) {
        this(context, null);
    }

    public MallAlbum12BMARawButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallAlbum12BMARawButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoop(context);
    }

    public void initLoop(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The orientation is 0 or 1, taken from the tag; a view built without a tag gets 0.
        layoutManager = new MihaaLoopLayoutManager(getContext(), getCachedPageCount(), false);
        // This runs after the manager exists so the flag reaches it. With looping true, the
        // manager's setReverseLayout skips its out-of-range check.
        setLooping(looping);
        setLayoutManager(layoutManager);
        (snapHelper = new LoopSnapHelper()).setListener(new PageSnapHelper.PositionListener() {
            public transient long stamp;
            public transient int count;
            public transient float ratio;

            public int compareStamps(long first, long second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long getStamp() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long toStamp(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onSnapPositionChanged(int fromPosition, int toPosition) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if(positionListener != null) {
                    positionListener.onSnapPositionChanged(fromPosition, toPosition);
                }

            }
        }).attachToRecyclerView(this);
        snapHelper.setSnapPosition(0);
    }

    /**
     * Returns 1 only when the tag is a non-empty String equal, ignoring case, to the decoded
     * constant; otherwise it returns 0. The tag must be a String or null, because any other type
     * makes the cast throw, in setTag too. The result is used as an orientation.
     */
    private int getCachedPageCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String tag = (String)this.getTag();
        return !TextUtils.isEmpty(tag) && StringDecoder.decode("OQ===").equalsIgnoreCase(tag)?1:0;
    }

    public int currentPosition() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns -1 when the layout manager has been replaced by one of another type.
        return this.getLayoutManager() instanceof MihaaLoopLayoutManager?((MihaaLoopLayoutManager)this.getLayoutManager()).getCurrentPosition():-1;
    }

    public void scrollByStep(boolean forward) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if(this.getLayoutManager() instanceof MihaaLoopLayoutManager && this.getAdapter() != null) {
            int flag = forward ? 1 : -1;
            int current = this.currentPosition();
            // The step is flipped when the layout is reversed. For example, going forward from 3
            // targets 2 when reversed and 4 when not.
            int target = ((MihaaLoopLayoutManager)this.getLayoutManager()).isLayoutReversed() ? current - flag : flag + current;
            int count = this.getAdapter().getItemCount();
            // The listener gets the target wrapped into the item count, while the scroll uses the
            // raw target. With 5 items, going forward from 4 without reversal reports 0 but
            // scrolls to 5. Going forward from 0 with reversal gives a target of -1, which skips
            // the listener but is still scrolled to.
            if(this.positionListener != null && target >= 0 && count > 0) {
                this.positionListener.onSnapPositionChanged(current, target % count);
            }

            this.smoothScrollToPosition(target);
        }
    }

    public void scrollNext() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.scrollByStep(true);
    }

    public void setLooping(boolean looping) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.looping = looping;
        // Only the stored manager gets the flag.
        if(this.layoutManager != null) {
            this.layoutManager.setReverseLayout(looping);
        }

    }

    public void setPositionAndScroll(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.snapHelper.setSnapPosition(position);
        this.scrollToPosition(position);
    }

    public long getFrameDelay() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float getSlopeScale(float slope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void setPageListener(PageSnapHelper.PositionListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.positionListener = listener;
    }

    /**
     * pageCount is passed to the manager as its orientation; from setTag it is 0 or 1.
     */
    public void applyTag(int pageCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PYUserArticlesCellManager layoutManager = this.layoutManager;
        if(layoutManager != null) {
            layoutManager.setOrientation(pageCount);
        }

    }

    @Override
    public void setTag(Object tag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setTag(tag);
        // This runs after super.setTag so getCachedPageCount reads the new tag.
        this.applyTag(this.getCachedPageCount());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onSizeChanged(w, h, oldw, oldh);
        if(this.layoutManager != null) {
            // The width becomes startOffset and the height endOffset. With w = 1080 and h = 600,
            // getStartOffset returns 600 when the orientation is 1 and 1080 otherwise.
            this.layoutManager.setOffsets(w, h);
        }

    }

    @Override
    public void setAdapter(RecyclerView.Adapter decor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.setAdapter(decor);
    }

    public static class MihaaLoopLayoutManager extends PYUserArticlesCellManager {
        public transient long stamp;
        public transient int count;
        public transient float ratio;
        /**
         * Both offsets stay at -1 until the first onSizeChanged call.
         */
        public float startOffset = -1f;
        public float endOffset = -1f;

        public MihaaLoopLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            super.setAutoAdjust(true);
        }

        @Override
        public boolean canScrollHorizontally() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return super.canScrollVertically();
        }

        @Override
        public void transformPage(View view, float position) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void setOffsets(float startOffset, float endOffset) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            // Both offsets are stored before requestLayout runs, so it sees the new pair.
            requestLayout();
        }

        @Override
        @SuppressLint("WrongConstant")
        public float getStartOffset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.getOrientation() == 1 ? this.endOffset : this.startOffset;
        }

        @Override
        public void setReverseLayout(boolean reverseLayout) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The check runs only when turning reversal off. A raw position equal to the item
            // count is kept: with 5 items, 5 keeps the offset, but 6 or -1 resets it.
            if(!reverseLayout) {
                int rawPosition = this.getRawPosition();
                // Reset the offset when the position lies outside the items.
                if(rawPosition > this.getItemCount() || rawPosition < 0) {
                    this.scrollOffset = 0f;
                }
            }

            // The offset is reset before the direction changes in super.
            super.setReverseLayout(reverseLayout);
        }

        public int toIndex(long value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long spanOf(int from, int to) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int getLevel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    }

    /**
     * Keeps the inherited snapPosition in step with the view that snaps. Each override below that
     * finds a position stores it and reports the previous and new positions to the inherited
     * listener.
     */
    public static final class LoopSnapHelper extends PageSnapHelper {
        public transient int stepCount;
        public transient float weight;

        public int clampIndex(int index) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long measureSpan(float first, float second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        @Override
        public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager manager, View snapView) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view that is not
            // bound to the adapter.
            int position = ((RecyclerView.LayoutParams)snapView.getLayoutParams()).getBindingAdapterPosition();
            int left = snapView.getLeft();
            int right = snapView.getRight();
            int top = snapView.getTop();
            int bottom = snapView.getBottom();
            ViewGroup parent = (ViewGroup)snapView.getParent();
            int[] offsets = new int[]{0, 0};
            // A detached view gets a zero distance and no callback.
            if(parent == null) {
                return offsets;
            }

            boolean lastAtEnd;
            // For orientation 0, the distance is the view's left edge, so snapping moves the view
            // to the parent's start. For example, left = 120 gives {120, 0}, and scrolling 120 px
            // puts the view at 0. lastAtEnd is true only for the last item whose right edge equals
            // the parent's measured width; the vertical branch does the same with the top and
            // bottom edges.
            if(this.orientation == 0) {
                lastAtEnd = position == manager.getItemCount() - 1 && right == parent.getMeasuredWidth();
                offsets[0] = left;
                offsets[1] = 0;
            } else {
                lastAtEnd = position == manager.getItemCount() - 1 && bottom == parent.getMeasuredHeight();
                offsets[0] = 0;
                offsets[1] = top;
            }

            // Report a new position once the view sits at the start edge, or is the last item flush with the end.
            PageSnapHelper.PositionListener callback = this.listener;
            if(callback != null) {
                int previous = this.snapPosition;
                if(previous != position) {
                    if(this.orientation == 0 && (offsets[0] == 0 || lastAtEnd) || this.orientation == 1 && (offsets[1] == 0 || lastAtEnd)) {
                        this.snapPosition = position;
                        callback.onSnapPositionChanged(previous, position);
                    }
                }
            }

            return offsets;
        }

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager manager, int velocityX, int velocityY) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int target = super.findTargetSnapPosition(manager, velocityX, velocityY);
            // A fling with a target records the target and reports it at once, before the scroll
            // runs, even when it equals the previous position.
            if(target != -1) {
                int previous = this.snapPosition;
                this.snapPosition = target;
                this.listener.onSnapPositionChanged(previous, target);
            }

            return target;
        }

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return super.onFling(velocityX, velocityY);
        }

        @Override
        public View findSnapView(RecyclerView.LayoutManager layoutManager) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View snapView = super.findSnapView(layoutManager);
            // Every call that finds a view reports it, so the listener can receive the same
            // position as both the previous and the new one.
            if(snapView != null) {
                int previous = this.snapPosition;
                this.snapPosition = ((RecyclerView.LayoutParams)snapView.getLayoutParams()).getBindingAdapterPosition();
                this.listener.onSnapPositionChanged(previous, this.snapPosition);
            }

            return snapView;
        }
    }
}
