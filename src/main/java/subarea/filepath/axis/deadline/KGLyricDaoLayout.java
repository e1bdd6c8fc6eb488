/*
 * Pull-to-refresh container that, when it has a pull condition, stops intercepting touches while
 * that condition's fragment page is not empty. Otherwise it hands mostly horizontal drags to its
 * children, so only vertical pulls can start a refresh. Touch slop, spinner offset and colour come
 * from initDefaults, which runs from the one-argument constructor or, for inflated layouts, from
 * onFinishInflate.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.FragmentPullCondition;
import unnamed.PartyRankFragment;

public class KGLyricDaoLayout extends SwipeRefreshLayout {
    public int activePointerId;
    public float downX;
    public float downY;
    public boolean isDragging;
    /**
     * Must be a FragmentPullCondition, because onInterceptTouchEvent casts to it to reach its
     * fragment, and any other implementation fails with a ClassCastException; null disables the
     * page check.
     */
    public PullCondition pullCondition;
    public int touchSlop;
    public transient int count;
    public transient long duration;
    public transient float ratio;

    public interface PullCondition {
    }

    public KGLyricDaoLayout(Context context) {
        super(context);
        initDefaults();
    }

    public KGLyricDaoLayout(Context context, AttributeSet attrs) {
        // Inflation path: initDefaults is not called here because onFinishInflate calls it once
        // the layout is built.
        super(context, attrs);
    }

    private void initDefaults() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // The spinner starts at offset 0 and ends 100 pixels down, without scaling.
        setProgressViewOffset(false, 0, 100);
        setColorSchemeResources(org.nown.ciefq.R.color.mihaa_orange);
    }

    public void setPullCondition(PullCondition pullCondition) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pullCondition = pullCondition;
    }

    public void onProgress(long progress, long max) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onPull(float pullPercentage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /** A swipe layout has no load-more footer: its lists come in one page (ThemeMoreFragment turns it off). */
    public void setEnableLoadMore(boolean enabled) {
    }

    public long getTimeout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void onFinishInflate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onFinishInflate();
        initDefaults();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A non-empty page returns false without calling super, so no refresh can start and no
        // down position is recorded for that gesture.
        if (this.pullCondition != null && !PartyRankFragment.isCurrentPageEmptyBridge(((FragmentPullCondition) this.pullCondition).fragment)) {
            return false;
        }
        switch (ev.getAction()) {
            case 0:
                // ACTION_DOWN: remember the first pointer and its position, then break to super so
                // the base class also tracks the gesture.
                this.activePointerId = ev.getPointerId(0);
                int pointerIndex = ev.findPointerIndex(this.activePointerId);
                this.downX = ev.getX(pointerIndex);
                this.downY = ev.getY(pointerIndex);
                this.isDragging = false;
                break;
            case 1:
            default:
                return super.onInterceptTouchEvent(ev);
            case 2:
                // Once a horizontal drag is recognised, every later move in the gesture is refused
                // until the next down resets the flag.
                if (this.isDragging) {
                    return false;
                }
                int pointerIndex2 = ev.findPointerIndex(this.activePointerId);
                // -1 means the tracked pointer is missing from this event, so the base class
                // decides.
                if (pointerIndex2 != -1) {
                    float xDiff = Math.abs(this.downX - ev.getX(pointerIndex2));
                    float yDiff = Math.abs(this.downY - ev.getY(pointerIndex2));
                    // A mostly horizontal drag is left to the children instead of starting a refresh
                    if (((int) xDiff) > this.touchSlop && ((int) xDiff) > ((int) yDiff)) {
                        // Example: with slop 16, dx 30 and dy 10 pass both tests; dx 30 and dy 40
                        // fail the second and break to super, which may start a refresh. The int
                        // cast truncates, so dx 16.9 counts as 16 and does not exceed a slop of
                        // 16.
                        this.isDragging = true;
                        return false;
                    }
                    break;
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
