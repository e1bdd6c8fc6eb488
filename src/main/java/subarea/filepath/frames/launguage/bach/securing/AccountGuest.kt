package subarea.filepath.frames.launguage.bach.securing

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DownloadTask

/**
 * The floating banner view. Banners ([BannerInfo]) wait in a queue and show one at a time: a banner
 * fades in, and [AnimationFinishListener] ends it and plays the next one. A banner whose payload is
 * an address waits under that address until its file is downloaded ([ShowInfoCoroutine]); the
 * download's answer releases the waiting banners ([PendingDownloadFlushCoroutine]).
 */
class AccountGuest @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DownloadTask.DownloadCallback {

    /** One banner: its payload is its content, an address when the banner needs a download first. */
    class BannerInfo(@JvmField var payload: Any?)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val infoQueue: Queue<BannerInfo> = LinkedList()
    private val pendingDownloads = HashMap<String, MutableList<BannerInfo>>()

    /** Fades a banner in; its end ends the banner. */
    private val showAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    /** The running banner's own animation, finished when the last banner ends. */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private var showing = false
    private var animating = false
    private var dismissing = false

    init {
        showAnimator.addUpdateListener { alpha = it.animatedValue as Float }
        showAnimator.addListener(AnimationFinishListener(this, this))
    }

    /** A download this view waited on has finished: its banners show, or are dropped when it failed. */
    override fun onResult(success: Boolean, path: String?) {
        val key = path ?: return
        scope.launch { PendingDownloadFlushCoroutine(this@AccountGuest, key, success) }
    }

    companion object {
        @JvmStatic
        fun setDismissing(guest: AccountGuest, dismissing: Boolean) {
            guest.dismissing = dismissing
        }

        @JvmStatic
        fun setShowing(guest: AccountGuest, showing: Boolean) {
            guest.showing = showing
        }

        @JvmStatic
        fun setAnimating(guest: AccountGuest, animating: Boolean) {
            guest.animating = animating
        }

        /** True while a banner waits in the queue. */
        @JvmStatic
        fun hasNext(guest: AccountGuest): Boolean = guest.infoQueue.isNotEmpty()

        @JvmStatic
        fun getAnimator(guest: AccountGuest): Animator = guest.animator

        /** Clears the finished banner and shows the next one. */
        @JvmStatic
        fun playNext(guest: AccountGuest) {
            reset(guest)
            showNextInfo(guest)
        }

        @JvmStatic
        fun getScope(guest: AccountGuest): CoroutineScope = guest.scope

        /** Back to no banner showing. */
        @JvmStatic
        fun reset(guest: AccountGuest) {
            guest.showing = false
            guest.animating = false
            guest.dismissing = false
        }

        /** Shows the next queued banner unless one is showing. */
        @JvmStatic
        fun showNextInfo(guest: AccountGuest) {
            if (guest.showing || guest.animating) return
            guest.infoQueue.poll() ?: return
            guest.showing = true
            guest.animating = true
            guest.showAnimator.start()
        }

        /** Banners waiting for a download, by address. */
        @JvmStatic
        fun getPendingDownloads(guest: AccountGuest): MutableMap<String, MutableList<BannerInfo>> =
            guest.pendingDownloads

        @JvmStatic
        fun getInfoQueue(guest: AccountGuest): Queue<BannerInfo> = guest.infoQueue
    }
}
