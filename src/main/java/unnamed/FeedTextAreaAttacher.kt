/*
 * Keeps one floating feed text area view and places it in a FrameLayout container, such as an
 * activity's content frame. The fields feedTextArea and containerRef hold the shared state: the
 * view, and a weak reference to the container it belongs in. Most public methods post their work
 * through checkedMainThreadAction to a main-immediate coroutine scope and return this for
 * chaining. A container recorded before createAsync receives the view at creation. If the view is
 * created first, a later attachToLayout moves it in.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.supernatant.transcode.RedMineTableCellView
import subarea.filepath.axis.deadline.supernatant.transcode.SFFeedTextAreaViewView

abstract class FeedTextAreaAttacher(private val viewStyle: Int, private var layoutParams: ViewGroup.LayoutParams?) {

    /**
     * SupervisorJob means one failed action does not cancel the scope, so later actions still run.
     */
    private val scopeLazy = lazy { CoroutineScope(SupervisorJob().plus(Dispatchers.Main.immediate)) }
    private var feedTextArea: SFFeedTextAreaViewView? = null
    /**
     * The weak reference does not keep the container alive, so getContainer can return null after
     * the layout is collected.
     */
    private var containerRef: WeakReference<FrameLayout?>? = null
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
    private fun removeFromLayout(layout: FrameLayout?) {
        // The view is removed only while it is attached to a window.
        if (feedTextArea != null && layout != null && ViewCompat.isAttachedToWindow(feedTextArea!!)) {
            layout.removeView(feedTextArea)
        }
        // The reference is cleared only when the given layout is the recorded container. A null
        // layout with no live container also clears it.
        if (getContainer() == layout) {
            containerRef = null
        }
    }

    private fun destroyView() {
        if (feedTextArea != null && ViewCompat.isAttachedToWindow(feedTextArea!!) && getContainer() != null) {
            val layout = getContainer()
            layout?.removeView(feedTextArea)
        }
        // The view is always dropped, but containerRef is kept, so a later createAsync adds a new
        // view to the same container.
        feedTextArea = null
    }

    private fun createFeedView() {
        // Creation is idempotent. A second call returns without change while a view exists.
        synchronized(this) {
            if (feedTextArea != null) {
                return
            }
            feedTextArea = SFFeedTextAreaViewView(SnsCapaAlbumExport.getInstance(), viewStyle)
            // Layout params given to the constructor are kept. Defaults are built only when none
            // were supplied.
            if (layoutParams == null) {
                layoutParams = createDefaultLayoutParams()
            }
            feedTextArea!!.layoutParams = layoutParams
            // With no recorded container the view stays detached until attachToLayout is called.
            attachViewToContainer(feedTextArea)
        }
    }

    private fun addToActivityContent(activity: Activity?) {
        attachToLayout(findContentLayout(activity))
    }

    private fun detachFromActivityContent(activity: Activity?) {
        detachFromLayout(findContentLayout(activity))
    }

    private fun findContentLayout(activity: Activity?): FrameLayout? {
        // The cast throws if the content view is not a FrameLayout. The exception is raised inside
        // the launched coroutine, so exceptionHandler receives it.
        return if (activity != null) activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout else null
    }

    private fun moveViewToLayout(layout: FrameLayout?) {
        if (layout != null && feedTextArea != null) {
            // If the view is already in this layout nothing happens, and containerRef is left as
            // it was.
            if (feedTextArea!!.parent != layout) {
                // Take the view out of its previous parent before adding it here
                if (feedTextArea != null && feedTextArea!!.parent != null) {
                    // A view can have only one parent, so it is removed from any earlier parent
                    // first.
                    val group = feedTextArea!!.parent
                    if (group is ViewGroup) {
                        group.removeView(feedTextArea)
                    }
                }
                containerRef = WeakReference(layout)
                layout.addView(feedTextArea)
            }
        } else {
            // With no view yet, or a null layout, only the target is recorded. createFeedView
            // attaches to it later, and a null layout leaves no container.
            containerRef = WeakReference(layout)
        }
    }

    private fun getContainer(): FrameLayout? {
        return containerRef?.get()
    }

    private val scope: CoroutineScope
        get() = scopeLazy.value

    /**
     * Gives wrap-content size at the bottom-start corner. Fresh params have zero margins, so the
     * result has start 13, top 0, end 0 and bottom 500, in pixels.
     */
    private fun createDefaultLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.START or Gravity.BOTTOM
        val currentX = layoutParams.topMargin
        val currentY = layoutParams.rightMargin
        layoutParams.setMarginStart(13)
        layoutParams.topMargin = currentX
        layoutParams.setMarginEnd(currentY)
        layoutParams.bottomMargin = 500
        return layoutParams
    }

    private fun attachViewToContainer(child: View?) {
        val container = getContainer()
        container?.addView(child)
    }

    open fun createAsync(): FeedTextAreaAttacher {
        checkedMainThreadAction { createFeedView() }
        return this
    }

    open fun destroyAsync(): FeedTextAreaAttacher {
        checkedMainThreadAction { destroyView() }
        return this
    }

    // Callers (GameGuideFloatingView, MiniDiamondOverlay) use these names: show = showInActivity + removeAsync,
    // teardown = bindToActivity + destroyAsync.
    fun getFeedTextArea(): View? = feedTextArea

    /**
     * Delegates to createAsync, so it creates the view and adds it to the recorded container.
     */
    open fun removeAsync(): FeedTextAreaAttacher = createAsync()

    /**
     * Delegates to detachFromActivity.
     */
    open fun bindToActivity(activity: Activity?): FeedTextAreaAttacher = detachFromActivity(activity)

    open fun showInActivity(activity: Activity?): FeedTextAreaAttacher {
        checkedMainThreadAction { addToActivityContent(activity) }
        return this
    }

    open fun attachToLayout(layout: FrameLayout?): FeedTextAreaAttacher {
        checkedMainThreadAction { moveViewToLayout(layout) }
        return this
    }

    open fun detachFromActivity(activity: Activity?): FeedTextAreaAttacher {
        checkedMainThreadAction { detachFromActivityContent(activity) }
        return this
    }

    open fun detachFromLayout(layout: FrameLayout?): FeedTextAreaAttacher {
        checkedMainThreadAction { removeFromLayout(layout) }
        return this
    }

    /**
     * Setters act at once on the calling thread and do nothing while no view exists.
     * Main.immediate runs creation inline only when createAsync is called on the main thread. From
     * another thread, creation may not have run yet when a setter is called.
     */
    open fun setConfig(config: OnFloatClickListener?): FeedTextAreaAttacher {
        if (feedTextArea != null) {
            feedTextArea!!.setListener(config)
        }
        return this
    }

    open fun setFeedEnabled(enabled: Boolean): FeedTextAreaAttacher {
        if (feedTextArea != null) {
            feedTextArea!!.setDragEnabled(enabled)
        }
        return this
    }

    open fun setFeedLevel(level: Int): FeedTextAreaAttacher {
        if (feedTextArea != null) {
            feedTextArea!!.setMargin(level)
        }
        return this
    }

    open fun setFeedFlag(enable: Boolean): FeedTextAreaAttacher {
        if (feedTextArea != null) {
            feedTextArea!!.setSnapEnabled(enable)
        }
        return this
    }

    open val feedTextAreaView: RedMineTableCellView?
        get() = feedTextArea

    /**
     * False whenever no view exists. Otherwise the result comes from the view's isOnLeftHalf.
     */
    val isViewReady: Boolean
        get() = feedTextArea != null && feedTextArea!!.isOnLeftHalf()

    // Runs the action on the main dispatcher; failures go to the exception handler
    private fun checkedMainThreadAction(action: () -> Unit) {
        // Main.immediate runs the action inline when already on the main thread, and otherwise
        // posts it.
        scope.launch(exceptionHandler) { action() }
    }

    /**
     * Logs failures from launched actions, so they are not passed on as uncaught exceptions.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger2.debugAsync(
                StringDecoder.decode("IhsPTw8tFh1HAC8JCRAbGwlJOAYSGQ==="),
                StringDecoder.decodeAndAppend("LB0VQRsbHgBLJhEGAwEbGwhAJg4ZCkIGG0USGR0dEE8MAxJTQwoBBAcuTENBHw===", exception)
            )
        }
    }
}
