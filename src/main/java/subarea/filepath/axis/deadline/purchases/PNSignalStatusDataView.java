/*
 * Shows a paging banner: a pager view fills the frame and a page indicator sits along its bottom.
 * The indicator follows the adapter through a data observer and follows the snapped page through
 * onSnapPositionChanged. Auto scrolling is a task on a main-thread handler that reposts itself,
 * turning one page every autoScrollDelay milliseconds while the paused flag is set, the adapter
 * holds more than one item and the window is visible. A touch stops the loop when pressed and
 * restarts it on release. Window visibility, attach and detach post or cancel the task.
 */
package subarea.filepath.axis.deadline.purchases;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import subarea.filepath.axis.deadline.RealNameSvrAddRealNameUserReqView;

import unnamed.CallbackAdapter;
import unnamed.Dimens2;
import unnamed.RoomListAdapter2;

/**
 * 可滑动的banner
 */
public class PNSignalStatusDataView extends FrameLayout implements PageSnapHelper.PositionListener {
    /**
     * Declares no methods; the auto scroll task only checks it for null and casts it to reach a
     * banner holder.
     */
    public interface ScrollListener{}
    public float aspectRatio;
    public RecyclerView.Adapter adapter;
    /**
     * Milliseconds between automatic page turns, used for the first post and for every repost, so
     * one page turns every 3 seconds.
     */
    public final long autoScrollDelay = 3000;
    /**
     * Bound to the main looper, so the auto scroll task runs on the UI thread and can move the
     * pager directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final boolean autoScrollEnabled = true;

    public MallAlbum12BMARawButtonView pager;
    public RealNameSvrAddRealNameUserReqView indicator;
    public ScrollListener listener;

    /**
     * Tracks window visibility rather than attachment: only onWindowVisibilityChanged sets it and
     * detach clears it. startAutoScroll posts the task only while it is true.
     */
    public boolean attached = false;
    /**
     * Last snapped page, fed from the snap helper; reset to 0 on a new adapter or when changed
     * data leaves it past the end.
     */
    public int currentPage = 0;
    // true while auto scrolling is active
    public boolean paused = false;

    /**
     * Press coordinates from ACTION_DOWN, compared against each move to decide whether the gesture
     * is mostly horizontal.
     */
    public float touchDownX = 0;
    public float touchDownY = 0;

    /**
     * Keeps the indicator's dot count and selection in step with adapter changes; with one item or
     * none the indicator is left as it was. Example: on page 4, a removal that leaves 3 items
     * resets currentPage to 0 before it is selected.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (adapter.getItemCount() > 1) {
                indicator.setItemCount(adapter.getItemCount());
                if (currentPage >= adapter.getItemCount()) {
                    currentPage = 0;
                }
                indicator.setSelectedIndex(currentPage);
            }
            // Only onChanged restarts auto scrolling once it has stopped, e.g. for lack of items.
            if (autoScrollEnabled && !paused) {
                startAutoScroll();
            }
        }

        @Override
        public void onItemRangeMoved(int positionStart, int itemCount, int toPosition) {
            super.onItemRangeMoved(positionStart, itemCount, toPosition);
            if (adapter.getItemCount() > 1) {
                indicator.setItemCount(adapter.getItemCount());
                if (currentPage >= adapter.getItemCount()) {
                    currentPage = 0;
                }
                indicator.setSelectedIndex(currentPage);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            if (adapter.getItemCount() > 1) {
                indicator.setItemCount(adapter.getItemCount());
                if (currentPage >= adapter.getItemCount()) {
                    currentPage = 0;
                }
                indicator.setSelectedIndex(currentPage);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            if (adapter.getItemCount() > 1) {
                indicator.setItemCount(adapter.getItemCount());
                if (currentPage >= adapter.getItemCount()) {
                    currentPage = 0;
                }
                indicator.setSelectedIndex(currentPage);
            }
        }
    };

    /**
     * Turns one page and reposts itself, so the loop lasts while paused stays true. When auto
     * scroll is off, there is no adapter, the adapter holds at most one item or the window is
     * hidden, it clears paused, and the loop ends until startAutoScroll is called again.
     */
    public final Runnable autoScrollTask = new Runnable() {

        @Override
        public void run() {
            if (!autoScrollEnabled || adapter == null || adapter.getItemCount() <= 1 || !attached || getWindowVisibility() != RecyclerView.VISIBLE) {
                paused = false;
                return;
            }

            // Reached after stopAutoScroll, or when onWindowVisibilityChanged posted the task
            // without the loop being started; the task then ends without turning or reposting.
            if (!paused) {
                return;
            }

            pager.scrollNext();
            handler.postDelayed(autoScrollTask, autoScrollDelay);
            if(listener != null){
                // Any non-null listener must be a CallbackAdapter whose target is a
                // RoomListAdapter2.ActivityBannerHolder, or this cast throws.
                RoomListAdapter2.ActivityBannerHolder.onAutoTurn((RoomListAdapter2.ActivityBannerHolder) ((CallbackAdapter) listener).target);
            }
        }
    };

    public PNSignalStatusDataView(@NonNull Context context) {
        this(context, null);
    }

    public PNSignalStatusDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PNSignalStatusDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the children: the pager fills the frame and reports snapped pages back through
     * onSnapPositionChanged. The indicator is added second, so it draws over the pages.
     */
    public void initViews() {
        pager = new MallAlbum12BMARawButtonView(getContext());
        pager.setPageListener(this);
        // Watches touches without consuming them, since onInterceptTouchEvent returns false, so
        // the pager still handles the drag itself while auto scroll waits for the gesture to end.
        pager.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        stopAutoScroll();
                        touchDownX = e.getX();
                        touchDownY = e.getY();
                        // Claims the gesture at first, so a scrolling parent cannot take it before
                        // its direction is known.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float distanceX = e.getX() - touchDownX;
                        float distanceY = e.getY() - touchDownY;
                        // Keeps the gesture only while horizontal travel dominates: a move of dx
                        // 30 and dy 10 keeps it, while dx 10 and dy 30 lets the parent intercept
                        // and scroll vertically.
                        getParent().requestDisallowInterceptTouchEvent(Math.abs(distanceX) > Math.abs(distanceY));
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (autoScrollEnabled) {
                            // Restarts the loop, so the next automatic turn comes a full delay
                            // after the finger lifts.
                            startAutoScroll();
                        }
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    default:
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // Passes a child's request up, so nested views can also block this view's
                // ancestors.
                getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new RealNameSvrAddRealNameUserReqView(getContext());
        LayoutParams indicatorParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Lifts the indicator 10 dp above the bottom edge; setIndicatorMargin replaces this value.
        indicatorParam.bottomMargin = Dimens2.dpToPx(10f);
        addView(indicator, indicatorParam);

        // Fixes the layout as left-to-right whatever the locale, which also makes the start and
        // end of setPageMargins act as left and right.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * Swaps the data source: the observer moves from the old adapter to the new one, and the
     * indicator gets the item count (0 for null, unchanged for a single item). The pager then
     * returns to page 0 before auto scroll restarts.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // 避免重复监听
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerAdapterDataObserver(adapterObserver);
            if (this.adapter.getItemCount() > 1) {
                indicator.setItemCount(adapter.getItemCount());
            }
        } else {
            indicator.setItemCount(0);
        }
        currentPage = 0;
        pager.setAdapter(adapter);
        pager.setPositionAndScroll(currentPage);
        startAutoScroll();
    }

    /**
     * Forwards to the pager's nested scrolling flag, which controls whether its scrolls are shared
     * with nested scrolling parents.
     */
    public void setScrollingEnabled(boolean enabled) {
        pager.setNestedScrollingEnabled(enabled);
    }

    /**
     * The ratio is height over width; a positive value makes onMeasure derive the height, and 0 or
     * less keeps normal measuring.
     */
    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public void setIndicatorMargin(float margin) {
        // The cast holds for the params set in initViews and for any passed to
        // setIndicatorLayoutParams; the margin argument is in dp.
        LayoutParams indicatorParam = (LayoutParams)indicator.getLayoutParams();
        indicatorParam.bottomMargin = Dimens2.dpToPx(margin);
        indicator.setLayoutParams(indicatorParam);
    }

    public void setIndicatorSize(int activeSize, int inactiveSize) {
        indicator.setSize(activeSize, inactiveSize);
    }


    public void setIndicatorLayoutParams(LayoutParams params) {
        indicator.setLayoutParams(params);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the loop flag and replaces any pending post, so repeated calls leave a single pending
     * task. While the window is not visible only the flag is set, and onWindowVisibilityChanged
     * posts the task later.
     */
    public void startAutoScroll() {
        paused = true;
        handler.removeCallbacks(autoScrollTask);
        if (attached) {
            handler.postDelayed(autoScrollTask, autoScrollDelay);
        }
    }

    /**
     * Clearing the flag as well as the pending post makes any task posted elsewhere return without
     * turning.
     */
    public void stopAutoScroll() {
        paused = false;
        handler.removeCallbacks(autoScrollTask);
    }

    public void startLoop() {
        startAutoScroll();
    }

    public void stopLoop() {
        stopAutoScroll();
    }

    public void setAutoPlay(boolean autoPlay) {
        if (autoPlay) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * Rebinds the pages from the current adapter data.
     */
    public void refresh() {
        if (adapter != null) {
            // Goes through the observer's onChanged, which resyncs the indicator and restarts auto
            // scroll if it had stopped.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clips the pages to a rounded rectangle; 0 or less turns the clipping off.
     */
    public void setCornerRadius(final float radius) {
        if (radius <= 0.0f) {
            setClipToOutline(false);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the size when the outline is built rather than at setup, so a view not yet
                // laid out still gets the right rectangle.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setPageMargins(int start, int end) {
        // Keeps top and bottom padding; with the layout fixed left-to-right, start pads the left
        // edge and end pads the right.
        setPadding(start, getPaddingTop(), end, getPaddingBottom());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollEnabled) {
            startAutoScroll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        handler.removeCallbacks(autoScrollTask);
        stopAutoScroll();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int)(width * aspectRatio);

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        attached = visibility == VISIBLE;
        handler.removeCallbacks(autoScrollTask);
        if (attached) {
            handler.postDelayed(autoScrollTask, autoScrollDelay);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    public void onSnapPositionChanged(int position, int snapPosition) {
        currentPage = snapPosition;
        indicator.setSelectedIndex(snapPosition);
    }
}
