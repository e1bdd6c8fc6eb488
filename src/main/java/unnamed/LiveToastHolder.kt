/*
 * Shows a queued, throttled entry banner in a live room when a user arrives. LiveToastHolder.show
 * ignores a repeat arrival of the same user id within three minutes. Otherwise it wraps the user
 * in a ToastTask and hands it to a TaskScheduler. A started task fills the shared
 * ProfileHeaderBinding views, slides and fades the banner in, then waits for the description text
 * to be laid out to decide how long it stays. It then fades out, hides the root and reports
 * onFinished to its listener.
 */
package unnamed

import android.os.SystemClock
import android.util.SparseLongArray
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.nown.ciefq.R

class LiveToastHolder(
    private val fragment: LiveRoomFragment,
    private val rootView: View
) {
    companion object
    private val binding = ProfileHeaderBinding.bind(rootView)
    private val taskQueue = TaskScheduler()

    /**
     * Last enqueue time for each user id, on the elapsedRealtime clock. An id never seen reads as
     * 0.
     */
    private val lastShownTimes = SparseLongArray()

    fun cancelAll() {
        taskQueue.clear()
    }

    fun show(info: RoomUserInfo) {
        // Without an attached activity there is no lifecycle scope, so the arrival is dropped and
        // not recorded.
        val scope = fragment.activity?.let {
            it.lifecycleScope
        } ?: return
        // Any exception from the user accessors or the scheduler is swallowed here.
        runCatching {
            val now = SystemClock.elapsedRealtime()
            val lastShown = lastShownTimes.get(info.getUserId())
            // Example: shown at 1,000,000 ms and arriving again at 1,120,000 ms gives 120,000,
            // which is not above 180,000, so it is skipped.
            val elapsed = now - lastShown
            // Show the toast for the same user at most once every 3 minutes
            if (elapsed > 180000L) {
                taskQueue.enqueue(ToastTask(info, scope, binding))
                // The time is stamped at enqueue, so the three minutes count from queuing, not
                // from display.
                lastShownTimes.put(info.getUserId(), SystemClock.elapsedRealtime())
            }
        }
    }

    /**
     * One banner for one arrival. Every task of a holder writes into the same binding, so
     * overlapping tasks would overwrite each other's views.
     */
    class ToastTask(
        val info: RoomUserInfo,
        private val scope: CoroutineScope,
        val binding: ProfileHeaderBinding
    ) : ToastTaskContract,
        ViewTreeObserver.OnGlobalLayoutListener {

        var listener: TaskListener? = null
            private set
        /**
         * Starts one parent width to the right, or to the left in RTL, and slides into place once
         * over one second.
         */
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            if (UserBadgeUtils.isRtlLayout()) -1f else 1f,
            TranslateAnimation.RELATIVE_TO_PARENT, 0f,
            TranslateAnimation.RELATIVE_TO_PARENT, 0f,
            TranslateAnimation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 1000L
            repeatCount = 0
        }

        override fun start() {
            scope.launch {
                binding.root.show()

                // The fade-in runs alongside the slide, and both last one second.
                binding.root.animate().alpha(1.0f).setDuration(1000).start()

                // Posted so the slide starts on a later pass, after the view has been made
                // visible.
                binding.root.post { binding.root.startAnimation(animation) }

                binding.descriptionView.text = UserBadgeUtils.formatSafe(
                    ResourceStrings.getString(R.string.mihaa_kroom_vip_come),
                    info.getUser()?.getVipLevel(),
                    info.getName()
                )
                // Duration of the fade-out is computed once the text has been laid out
                binding.descriptionView.viewTreeObserver.addOnGlobalLayoutListener(this@ToastTask)

                ImageLoaderProxy.getInstance().displayInImageView(
                    info.getUser()?.getAvatar(),
                    binding.avatarBackground
                )

                ImageLoaderProxy.getInstance().displayInImageView(
                    UserBadgeUtils.getNobleBadgeIcon(info.getUser()?.getVipLevel() ?: 0),
                    binding.vipBadge
                )

                // A null user or level counts as 0 and gets the vip4 frame. Every level of 7 or
                // more shares the vip7 frame.
                val iconRes = when {
                    (info.getUser()?.getVipLevel() ?: 0) >= 7 -> R.drawable.mihaa_kroom_come_vip7
                    (info.getUser()?.getVipLevel() ?: 0) == 6 -> R.drawable.mihaa_kroom_come_vip6
                    (info.getUser()?.getVipLevel() ?: 0) == 5 -> R.drawable.mihaa_kroom_come_vip5
                    else -> R.drawable.mihaa_kroom_come_vip4
                }

                ImageLoaderProxy.getInstance().displayInto(
                    iconRes,
                    binding.avatarFrame
                )
            }
        }

        override fun setListener(listener: TaskListener) {
            this.listener = listener
        }

        override fun onPrepare() {
        }

        override fun dismiss() {
            // Keeps a pending layout pass from scheduling a fade-out for a task that was already
            // dismissed.
            binding.descriptionView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            binding.root.gone()
        }

        override fun canDismiss(): Boolean {
            return true
        }

        override fun onGlobalLayout() {
            val width = binding.descriptionView.measuredWidth
            val layout = binding.descriptionView.layout
            // Before measurement the width is 0 or the text layout is missing, so the listener
            // stays registered for the next pass.
            if (width > 0 && layout != null) {
                // Global layout fires on every pass, so unregistering first schedules the fade-out
                // only once.
                binding.descriptionView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val availableWidth = width - binding.descriptionView.compoundPaddingLeft - binding.descriptionView.compoundPaddingRight
                val lineWidth = layout.getLineWidth(0)
                val awPlusPlus = availableWidth
                val lwPlusPlus = lineWidth + 1f
                // Only the sign of d is used. It is positive when the first line plus one pixel
                // exceeds the room inside the paddings.
                val d = (lwPlusPlus - awPlusPlus.toFloat()) / awPlusPlus.toFloat()
                // Text wider than the view: keep it visible long enough to scroll at 30dp per second
                val dur = if (d > 0.0f) {
                    (1000.0f * (lineWidth - awPlusPlus + (awPlusPlus / 3.0f)) /
                            (30 * binding.descriptionView.context.resources.displayMetrics.density)).toLong()
                } else {
                    3000L
                }
                scope.launch {
                    delay(if (dur < 3000L) 3000 else dur)
                    binding.root.animate().alpha(0.0f).setDuration(500L).start()
                    delay(500)
                    binding.root.gone()
                    // Reported only after the fade-out and hide have finished.
                    listener?.onFinished(this@ToastTask)
                }
            }
        }

    }

}
