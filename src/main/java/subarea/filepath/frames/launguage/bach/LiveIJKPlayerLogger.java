/*
 * Drives a CoordinatorLayout child as a vertically draggable sheet with two resting tops: 0
 * (STATE_COLLAPSED) and the bottom edge of the seat view (STATE_EXPANDED). onLayoutChild renews
 * weak references to the sheet, the seat view and the expand view, creates the ViewDragHelper and
 * restores the position for the current state. Both touch callbacks act only while the expand view
 * is shown, and they feed events to the helper. dragCallback keeps the sheet between the two tops
 * and repaints padding and background alpha through applySlideOffset. On release it picks a target
 * state, which SettleRunnable applies once settling ends.
 */
package subarea.filepath.frames.launguage.bach;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.Dimens2;
import androidx.core.view.ViewCompat;
import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

public class LiveIJKPlayerLogger<V extends View> extends CoordinatorLayout.Behavior<V> {

    public transient char pendingChar;
    public transient long stamp;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Touch handling depends on the expand view found in the last layout; before the first
        // layout, or once that view is hidden or collected, nothing is intercepted and ignoreTouch
        // is set.
        View view = expandRef == null ? null : expandRef.get();
        if (view != null && view.isShown()) {
            int action = event.getActionMasked();

            // Record the velocity
            if (action == MotionEvent.ACTION_DOWN) {
                // Each gesture starts with an empty tracker, so history from the previous gesture
                // never mixes in.
                recycleVelocityTracker();
            }
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            this.velocityTracker.addMovement(event);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    int initialX = (int) event.getX();
                    // lastTouchY is set only on a down and is never updated on moves, so the slop
                    // checks here and in onTouchEvent measure from where the gesture started.
                    lastTouchY = (int) event.getY();
                    // A down outside the band from peekMargin above the sheet top to the sheet top
                    // plus the expand view's bottom is ignored for the whole gesture; e.g. sheet
                    // top 300, peekMargin 60 and expand bottom 100 keep y 250 and ignore y 230 or
                    // 410.
                    if (event.getY() < child.getTop() - peekMargin || event.getY() > child.getTop() + view.getBottom()) {
                        ignoreTouch = true;
                        break;
                    }
                    ignoreTouch = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Ending a gesture sets ignoreTouch again, so the next gesture is rejected
                    // until its down lands in the band.
                    ignoreTouch = true;
                    break;
            }

            // The helper's own interception is tried first; a capture on that path goes through
            // tryCaptureView, which accepts only the visible expand view.
            if (!ignoreTouch && dragHelper != null && dragHelper.shouldInterceptTouchEvent(event)) {
                return true;
            }
            // Intercept a move past the touch slop even when the drag helper has not captured the sheet
            return action == MotionEvent.ACTION_MOVE && !ignoreTouch && state != STATE_DRAGGING && dragHelper != null && Math.abs(lastTouchY - event.getY()) > dragHelper.getTouchSlop();
        } else {
            ignoreTouch = true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View view = expandRef == null ? null : expandRef.get();
        if (view != null && view.isShown()) {
            int action = event.getActionMasked();
            // While a drag is in progress, a new down is consumed before it reaches the helper, so
            // it cannot restart the gesture.
            if (this.state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (this.dragHelper != null) {
                // The helper sees every event before the slop check below, which keeps its drag
                // state and captured view in step with the gesture.
                dragHelper.processTouchEvent(event);
            }
            if (action == MotionEvent.ACTION_DOWN) {
                recycleVelocityTracker();
            }
            if (this.velocityTracker == null) {
                this.velocityTracker = VelocityTracker.obtain();
            }
            this.velocityTracker.addMovement(event);
            // Capture the sheet explicitly once the touch slop is passed
            if (action == MotionEvent.ACTION_MOVE && !ignoreTouch) {
                if (Math.abs(lastTouchY - event.getY()) > this.dragHelper.getTouchSlop()) {
                    // captureChildView takes the sheet without asking tryCaptureView, which would
                    // accept only the expand view; the helper then switches to its dragging state,
                    // and onViewDragStateChanged turns that into STATE_DRAGGING.
                    dragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
                }
            }
            // Consuming the event keeps the rest of the gesture coming here, while an ignored
            // gesture is left to other views.
            return !ignoreTouch;
        }

        return false;

    }

    /**
     * Returns the tracker to the framework pool and clears the field, so the next event obtains a
     * fresh one; the null check makes a second call do nothing.
     */
    private void recycleVelocityTracker() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Extra distance above the sheet top in which a down still counts; it is computed once, when
     * the class loads.
     */
    public static final int peekMargin = Dimens2.dpToPx(22f);

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The top is saved before the parent lays out the child, because that layout resets the
        // position that dragging or settling had reached.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);

        // All three references are renewed on every layout, and being weak they do not keep the
        // views alive; a view id missing from the parent leaves a reference whose get() is null.
        sheetRef = new WeakReference<>(child);
        seatRef = new WeakReference<>(parent.findViewById(R.id.mihaa_rlSeat));
        expandRef = new WeakReference<>(parent.findViewById(R.id.mihaa_msgExpand));


        switch (state) {
            case STATE_DRAGGING:
            case STATE_SETTLING:
                // Mid-drag or mid-settle the sheet is moved back by the difference, e.g. a saved
                // top of 180 against a laid-out top of 0 shifts it down 180, so a relayout does
                // not make it jump.
                ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
                applySlideOffset(child, child.getTop());
                break;
            case STATE_EXPANDED:
                // Expanded pushes the sheet down by the seat's bottom edge from where layout
                // placed it, and the same amount becomes the bottom padding.
                ViewCompat.offsetTopAndBottom(child, seatRef.get().getBottom());
                applySlideOffset(child, seatRef.get().getBottom());
                break;
            case STATE_COLLAPSED:
                // Collapsed keeps the laid-out position and resets the padding to 0 and the alpha
                // to 240.
                ViewCompat.offsetTopAndBottom(child, 0);
                applySlideOffset(child, 0);
                break;
            default:
                break;
        }

        if (dragHelper == null) {
            // The helper is created only once and then reused, because it holds the drag and
            // settle in progress.
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }

        // Threshold for a release without velocity, taken from the seat height, while the expanded
        // top uses the seat's bottom edge; a height of 200 gives 100.
        halfExpandedOffset = seatRef.get().getHeight() / 2;
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Nested scrolls from descendants are declined, so only direct touches move the sheet.
        return false;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, V child, int layoutDirection, int widthUsed, int heightUsed, int childSizeSpec) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return super.onMeasureChild(coordinatorLayout, child, layoutDirection, widthUsed, heightUsed, childSizeSpec);
    }

    public WeakReference<V> sheetRef;

    public WeakReference<View> seatRef;

    public WeakReference<View> expandRef;

    /**
     * Starts expanded, so the first layout places the sheet at the seat's bottom edge.
     */
    public int state = STATE_EXPANDED;

    /**
     * Sets the sheet's bottom padding to the offset and fades the background from alpha 240 at
     * offset 0 to 110 at the seat's bottom edge. The product is taken before the division, so a
     * bottom edge of 400 and an offset of 200 give 240 - 26000 / 400 = 175. A bottom edge of 0, or
     * a missing seat view or background, leaves the alpha as it was.
     */
    public void applySlideOffset(View bottomSheet, int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), bottomSheet.getPaddingTop(), bottomSheet.getPaddingRight(), offset);
        Drawable drawable = bottomSheet.getBackground();
        View view = seatRef.get();
        if (drawable != null && view != null) {
            int height = view.getBottom();
            if (height > 0) {
                drawable.setAlpha(240 - 130 * offset / height);
            }
        }
    }

    /**
     * STATE_DRAGGING and STATE_SETTLING mean the helper controls the position; the other two name
     * the two resting tops used by onLayoutChild.
     */
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;
    private static final int STATE_EXPANDED = 3;
    private static final int STATE_COLLAPSED = 4;

    /**
     * Starts true, so touches are ignored until a down lands in the accepted band.
     */
    public boolean ignoreTouch = true;


    public LiveIJKPlayerLogger() {
    }

    public LiveIJKPlayerLogger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only records the value, and nothing is notified; state steers layout, capture and touch
     * handling.
     */
    public void setState(int state) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.state != state) {
            this.state = state;
        }
    }

    public ViewDragHelper dragHelper;

    public int lastTouchY;

    public VelocityTracker velocityTracker;

    public int halfExpandedOffset;

    public long getStamp(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long computeStamp(long generation, long epochMs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * The one callback given to the helper created in onLayoutChild; it reads the same weak
     * references and state as the outer behavior.
     */
    public final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        public transient int count;
        public transient long lastStamp;
        public transient float ratio;
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A drag already in progress blocks a second capture.
            if (state == STATE_DRAGGING) {
                return false;
            }
            if (expandRef != null && child == expandRef.get() && child.getVisibility() == View.VISIBLE) return true;
            return false;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The drag helper reports 1 while a drag is in progress
            if (state == 1) {
                // Other helper states are not mapped here; settling and the resting states are set
                // by onViewReleased and SettleRunnable.
                setState(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            View tempSeatRef = seatRef == null ? null : seatRef.get();
            if (tempSeatRef != null) {
                // Padding and alpha are recomputed from the sheet's top after every move the
                // helper makes, not from changedView.
                View sheetView = sheetRef.get();
                applySlideOffset(sheetView, sheetView.getTop());
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Keeps the top between 0 and the seat's bottom edge; with a bottom edge of 300, a
            // proposed top of -20 becomes 0 and one of 350 becomes 300.
            return MathUtils.clamp(top, 0, seatRef.get().getBottom());
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The range equals the distance between the two resting tops; the helper only counts
            // vertical movement toward its touch slop when this is positive.
            return seatRef.get().getBottom();
        }

        public int getCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float mapOffset(float offset) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public void noteStamp(long tick, long epochMs) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Before the first layout there is no sheet to settle.
            if (sheetRef == null) {
                return;
            }
            View sheetView = sheetRef.get();
            int top;
            int targetState;
            if (yvel < 0) { // Moving up
                top = 0;
                targetState = STATE_COLLAPSED;
            } else if (yvel == 0) {
                // With no fling the position decides: with halfExpandedOffset at 100, a top of 120
                // settles expanded and a top of 80 settles collapsed.
                int currentTop = sheetView.getTop();
                if (currentTop >= halfExpandedOffset) {
                    top = seatRef.get().getBottom();
                    targetState = STATE_EXPANDED;
                } else {
                    top = 0;
                    targetState = STATE_COLLAPSED;
                }
            } else {
                // Any downward velocity expands, whatever the position.
                top = seatRef.get().getBottom();
                targetState = STATE_EXPANDED;
            }
            // settleCapturedViewAt returns true while motion remains, so SettleRunnable then
            // drives the animation frame by frame; false means the sheet is already there, and the
            // target state applies at once.
            if (dragHelper.settleCapturedViewAt(sheetView.getLeft(), top)) {
                setState(STATE_SETTLING);
                ViewCompat.postOnAnimation(sheetView, new LiveIJKPlayerLogger.SettleRunnable(sheetView, targetState));
            } else {
                setState(targetState);
            }
        }
    };

    /**
     * Re-posts itself through ViewCompat.postOnAnimation while dragHelper.continueSettling(true) returns true, updating the
     * padding on each run. The target state is set only after that.
     */
    public final class SettleRunnable implements Runnable {

        /**
         * The view the helper moves; its top feeds the padding update on each frame.
         */
        public final View sheetView;

        /**
         * Applied once continueSettling reports no more motion, or at once if the helper is null.
         */
        public final int targetState;

        @Override
        public void run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                applySlideOffset(sheetView, sheetView.getTop());
                ViewCompat.postOnAnimation(sheetView, this);
            } else {
                setState(targetState);
            }
        }

        public SettleRunnable(View sheetView, int targetState) {
            this.sheetView = sheetView;
            this.targetState = targetState;
        }

        public int getCount(long input) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public long getStamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public transient char pendingChar;

        public transient long stamp;
    }
}
