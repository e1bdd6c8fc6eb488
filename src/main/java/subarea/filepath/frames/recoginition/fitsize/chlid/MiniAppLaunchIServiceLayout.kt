/*
 * Lets the user drag this frame's first child to the right to dismiss it, keeping the drag, the
 * settle animation and the system bars in step. onInterceptTouchEvent takes over a rightward,
 * mostly horizontal move past the touch slop, unless a tagged or scrollable view lies under the
 * finger. onTouchEvent then sets the child's translationX and reports progress. On release,
 * distance or velocity decides whether the child slides fully off screen or back to zero, and the
 * companion's update hooks apply each animated value. The down point, dragging flags, velocity
 * tracker and bars-hidden flag are shared state for one gesture at a time.
 */
package subarea.filepath.frames.recoginition.fitsize.chlid

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import org.nown.ciefq.R

import subarea.filepath.frames.launguage.bach.sheltered.StBatchTicketQueryRspActivity.BatchTicketSwipeListener
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.BarUtils
import unnamed.DimensionUtils
import unnamed.LayoutAnimatorListener
import unnamed.StringDecoder

class MiniAppLaunchIServiceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Static hooks that take the layout as an argument let code outside this class reach its
         * private offset, listener and bar state. The two update hooks differ only in which
         * private helper they call.
         */
        @JvmStatic
        fun onBackAnimationUpdate(layout: MiniAppLaunchIServiceLayout, animation: ValueAnimator) {
            applyBackOffset(layout, animation)
        }

        @JvmStatic
        fun onDismissAnimationUpdate(layout: MiniAppLaunchIServiceLayout, animation: ValueAnimator) {
            applyDismissOffset(layout, animation)
        }

        @JvmStatic
        fun getSwipeListener(layout: MiniAppLaunchIServiceLayout): MiniAppLaunchIServiceLayout.SwipeListener? {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return layout.swipeListener
        }

        @JvmStatic
        fun applyBarsHidden(layout: MiniAppLaunchIServiceLayout, hidden: Boolean) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            layout.setBarsHidden(hidden)
        }

        /**
         * A drag farther than half the screen width dismisses on release; with a 1080 px width
         * that means more than 540 px.
         */
        private const val dismissThreshold: Float = 0.5f
        /**
         * Compared by equality with the tag a view holds under R.id.mihaa_draggable_view_tag; a
         * view carrying this value keeps horizontal gestures for itself.
         */
        @JvmField val draggableViewTag: String = StringDecoder.decode("CwAGSQkOFQJLPB8MAwY==")

        /**
         * Moves the child to the animated value and reports offset over screen width without
         * clamping; at the dismiss end value of viewWidth this is exactly 1.
         */
        private fun applyDismissOffset(layout: MiniAppLaunchIServiceLayout, animation: ValueAnimator) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val offset = animation.animatedValue as Float
            layout.setContentOffset(offset)
            val progress = offset / layout.viewWidth
            (getSwipeListener(layout) as BatchTicketSwipeListener?)?.onSwipeProgress(progress)
        }

        /**
         * As the back animation falls to 0, the reported progress falls to 0 with it.
         */
        private fun applyBackOffset(layout: MiniAppLaunchIServiceLayout, animation: ValueAnimator) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val offset = animation.animatedValue as Float
            layout.setContentOffset(offset)
            val progress = offset / layout.viewWidth
            (getSwipeListener(layout) as BatchTicketSwipeListener?)?.onSwipeProgress(progress)
        }
    }

    /**
     * Declares no methods, but every notification casts the listener to BatchTicketSwipeListener,
     * so a listener set here must also implement that type.
     */
    interface SwipeListener

    /**
     * The down point and last x are in this layout's coordinates. gestureDecided locks the
     * child-scroll check to the first qualifying move, and dragging marks that this layout owns
     * the rest of the gesture.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    private var gestureDecided = false
    private var childConsumesTouch = false
    private var barsHidden = false
    private var draggedView: View? = null

    /**
     * The context must be an Activity because the bars are hidden and shown through it; any other
     * context fails here at construction.
     */
    private val activity = context as Activity
    /**
     * Progress and the dismiss target both use the screen width, not this view's measured width.
     */
    private val viewWidth = DimensionUtils.getScreenWidth()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Release speed in pixels per second above which a release dismisses regardless of distance,
     * in the same units computeVelocityX returns.
     */
    private val flingThreshold: Float = 10000f
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private val swipeEnabled: Boolean = true

    private var velocityTracker: VelocityTracker? = null
    private var swipeListener: SwipeListener? = null

    init {
        isClickable = true
        isFocusable = true
    }

    override fun onFinishInflate() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onFinishInflate()
        // Only a child present after inflation is moved; with no children, offsets change nothing.
        if (childCount > 0) {
            draggedView = getChildAt(0)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (!swipeEnabled) return false

        when (ev.action) {
            // ACTION_DOWN reaches this method at the start of every gesture, so it resets the
            // per-gesture flags and starts a fresh velocity tracker.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                gestureDecided = false
                childConsumesTouch = false
                startTracking(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Example: with a slop of 24, a down at (100,200) and a move to (130,210) give dx
                // 30 and dy 10, which qualifies; a leftward or mostly vertical move never does.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && dx > 0) {
                    if (!gestureDecided) {
                        gestureDecided = true
                        // Checked once per gesture at the first qualifying move, so a scrollable
                        // view under the finger keeps the whole gesture even if later moves pass
                        // elsewhere.
                        childConsumesTouch = isScrollableAt(ev.x, ev.y)
                    }
                    if (!childConsumesTouch) {
                        dragging = true
                        lastX = ev.x
                        // Returning true takes the stream from the child, which then receives
                        // ACTION_CANCEL, and later moves go to onTouchEvent.
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                releaseTracker()
                // Cleared so the next gesture decides afresh.
                gestureDecided = false
                childConsumesTouch = false
            }
        }
        return false
    }

    private fun isScrollableAt(x: Float, y: Float): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return hasScrollableChildAt(this, x, y)
    }

    /**
     * Walks the children from the last one, drawn on top, to the first, and enters only visible
     * children that contain the point. It subtracts each child's left and top to move the point
     * into that child's coordinates.
     */
    private fun hasScrollableChildAt(parent: ViewGroup, parentX: Float, parentY: Float): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The container itself counts, so this layout returns true when it is tagged or can
        // scroll.
        if (isScrollableView(parent)) return true

        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility != VISIBLE) continue
            if (isPointInside(child, parentX, parentY)) {
                if (isScrollableView(child)) return true
                if (child is ViewGroup) {
                    if (hasScrollableChildAt(child, parentX - child.left, parentY - child.top)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun isPointInside(view: View, x: Float, y: Float): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Edges are inclusive, and the test uses layout bounds, ignoring translation.
        return x >= view.left && x <= view.right && y >= view.top && y <= view.bottom
    }

    // Views tagged as draggable or able to scroll left keep the horizontal gesture
    private fun isScrollableView(view: View): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val marked = view.getTag(R.id.mihaa_draggable_view_tag) == draggableViewTag
        val canScroll = view.canScrollHorizontally(-1)
        return marked || canScroll
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Handles events only after interception set dragging; when no child took the down, the
        // same interception check runs here on each move.
        if (!swipeEnabled) return false
        if (!dragging) {
            // Claiming ACTION_DOWN keeps the rest of a gesture that no child took coming to this
            // method.
            if (event.action == MotionEvent.ACTION_DOWN) return true
            if (!onInterceptTouchEvent(event)) return false
        }

        trackMovement(event)

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                lastX = event.x
                // Clamped at 0, so dragging back left of the down point pins the child at its
                // start instead of moving it left.
                val offset = Math.max(0f, lastX - downX)
                setContentOffset(offset)
                // Example: with a 1080 px width, an offset of 270 reports 0.25; beyond the full
                // width it stays at 1.
                val progress = Math.min(offset / viewWidth, 1f)
                (getSwipeListener(this) as BatchTicketSwipeListener?)?.onSwipeProgress(progress)
                // Bars hide once, when the drag passes the slop. onSwipeStarted fires only on that
                // transition, so bars still hidden from an earlier swipe suppress it.
                if (!barsHidden && offset > touchSlop) {
                    setBarsHidden(true)
                    (getSwipeListener(this) as BatchTicketSwipeListener?)?.onSwipeStarted()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Uses the last move position rather than the up event's x.
                val offset = Math.max(0f, lastX - downX)
                // Rightward velocity is positive, so a fast leftward flick never dismisses by
                // speed alone.
                val velocity = computeVelocityX()
                if (shouldDismiss(offset, velocity)) {
                    animateDismiss()
                } else {
                    animateBack()
                }
                // Cleanup runs after the animation has started; the animation then continues on
                // its own.
                releaseTracker()
                dragging = false
            }
        }
        return true
    }

    private fun shouldDismiss(offset: Float, velocity: Float): Boolean {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Example: with width 1080, a release at 600 px dismisses by distance; a release at 300 px
        // dismisses only if the speed exceeds 10000 px/s.
        return offset > viewWidth * dismissThreshold || velocity > flingThreshold
    }

    private fun setContentOffset(offset: Float) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        draggedView?.translationX = offset
    }

    private fun animateDismiss() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Starts from the current translation so the slide continues from where the finger let go,
        // and runs for 200 ms.
        val animator = ValueAnimator.ofFloat(draggedView?.translationX ?: 0f, viewWidth.toFloat())
        animator.duration = 200
        animator.addUpdateListener(LayoutAnimatorListener(this, 0))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            }

            override fun onAnimationEnd(animation: Animator) {
                // Bars stay hidden after a dismiss; only animateBack restores them.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                (getSwipeListener(this@MiniAppLaunchIServiceLayout) as BatchTicketSwipeListener?)?.onSwipeDismissed()
            }

            override fun onAnimationCancel(animation: Animator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            }

            override fun onAnimationRepeat(animation: Animator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            }
        })
        animator.start()
    }

    private fun animateBack() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Returns to 0 from the current translation over 200 ms.
        val animator = ValueAnimator.ofFloat(draggedView?.translationX ?: 0f, 0f)
        animator.duration = 200
        animator.addUpdateListener(LayoutAnimatorListener(this, 1))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            }

            override fun onAnimationEnd(animation: Animator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // Bars come back only when the animation ends, not when it is cancelled.
                setBarsHidden(false)
                (getSwipeListener(this@MiniAppLaunchIServiceLayout) as BatchTicketSwipeListener?)?.onSwipeCancelled()
            }

            override fun onAnimationCancel(animation: Animator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            }

            override fun onAnimationRepeat(animation: Animator) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            }
        })
        animator.start()
    }

    private fun startTracking(ev: MotionEvent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Any earlier tracker is recycled first, so at most one is held.
        releaseTracker()
        velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(ev)
    }

    private fun trackMovement(ev: MotionEvent) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Does nothing when no tracker exists, for example after a release.
        velocityTracker?.addMovement(ev)
    }

    private fun computeVelocityX(): Float {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Units of 1000 give pixels per second, capped at the system's maximum fling speed; with
        // no tracker the velocity is 0.
        velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
        return velocityTracker?.xVelocity ?: 0f
    }

    private fun releaseTracker() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        velocityTracker?.recycle()
        // A second call does nothing, because the field is already null after the first.
        velocityTracker = null
    }

    private fun setBarsHidden(hidden: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Acts only on a change of state, so repeated calls with the same value do not call
        // BarUtils again.
        if (hidden && !barsHidden) {
            BarUtils.hide(activity)
            barsHidden = true
        } else if (!hidden && barsHidden) {
            BarUtils.show(activity)
            barsHidden = false
        }
    }

    fun setSwipeListener(listener: SwipeListener?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Passing null stops notifications, because every call site uses a safe call.
        this.swipeListener = listener
    }

    override fun onDetachedFromWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onDetachedFromWindow()
        // Recycles any tracker left behind by a gesture that detachment cut short.
        releaseTracker()
    }
}
