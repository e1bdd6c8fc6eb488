/*
 * A FrameLayout that hosts a lazily built PlayerOverlayController and runs one PageJumpTask at a
 * time on it. Callers pass a name with optional image and text maps, either directly or as a JSON
 * string that is parsed on an IO coroutine. Both paths end in startTask on the main thread, which
 * cancels any previous task. The task reports readiness, completion and cancellation through a
 * TaskListener. The view shows the task once it is both ready and attached to a window, and
 * forwards start, finish and cancel to its own Listener.
 */
package subarea.filepath.frames.recoginition.fitsize.greating

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PageJumpTask
import unnamed.PlayInfo
import unnamed.PlayerOverlayController
import unnamed.TaskListener
import unnamed.ThreadUtils
import unnamed.ToastTaskContract
import unnamed.UserBadgeUtils

class PageJumpTaskSystemParamsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onStart()
        fun onFinish()
        fun onCancel()
    }

    /**
     * getPlayer creates the player on first use, with this view as its container, so a view that
     * never plays does not build one.
     */
    private val playerLazy: Lazy<PlayerOverlayController> =
        lazy { buildPlayer(context, this) }

    private var task: PageJumpTask? = null
    private var listener: Listener? = null
    /**
     * Tracks whether the current task has been shown: startTask resets it, and onAttachedToWindow
     * reads it so that a task already shown is not shown again.
     */
    private var started: Boolean = false
    private var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    private fun buildPlayer(context: Context, view: PageJumpTaskSystemParamsView): PlayerOverlayController {
        val player = PlayerOverlayController(context)
        player.setContainer(view)
        return player
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
    }

    fun playFromInfo(name: String?, info: AnimationPlayer.PlayDynamicInfo?) {
        val playInfo = PlayInfo().apply {
            this.name = name
        }
        if (info != null) {
            // The safe casts leave the field null, instead of throwing, when the map is not a
            // HashMap.
            playInfo.images = info.images as? HashMap<String, AnimationPlayer.ImageInfo>
            playInfo.texts = info.texts as? HashMap<String, AnimationPlayer.TextInfo>
        }
        startTask(playInfo)
    }

    fun playFromAnyByInfo(name: String?, anyJson: String?) {
        if (anyJson.isNullOrEmpty()) {
            val playInfo = PlayInfo().apply {
                this.name = name
            }
            startTask(playInfo)
            return
        }
        // Parse the extra info in a coroutine, then start the task on the main dispatcher
        ThreadUtils.launchIO {
            val playInfo = PlayInfo().apply {
                this.name = name
                this.clickKeys = UserBadgeUtils.parseGreetingGroups(anyJson)
            }
            val stylePair = UserBadgeUtils.parseGreetingStyles(anyJson)
            if (stylePair != null) {
                playInfo.images = stylePair.first as HashMap<String, AnimationPlayer.ImageInfo>
                playInfo.texts = stylePair.second as HashMap<String, AnimationPlayer.TextInfo>
            }
            // startTask touches view state and the player, so it is switched back to the main
            // dispatcher after parsing.
            withContext(Dispatchers.Main) {
                startTask(playInfo)
            }
        }
    }

    fun seekToPage(page: Int) {
        val player = getPlayer()
        player.setDisplayMode(page)
    }

    fun cancel(): Boolean {
        // Returns false when no task is held; otherwise it cancels the task, releases the player
        // and reports onCancel.
        val currentTask = task ?: return false
        currentTask.cancel()
        releaseTask()
        listener?.onCancel()
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val currentTask = task ?: return
        // Handles a task that became ready while the view was detached: onReady returned early in
        // that case, so the task is shown here instead.
        if (!started && currentTask.isReady()) {
            onTaskStarted(currentTask)
        }
    }

    private fun startTask(playInfo: PlayInfo) {
        task?.let {
            it.cancel()
            task = null
        }

        playInfo.scaleType = scaleType
        val newTask = PageJumpTask(getPlayer(), playInfo, 50_000)
        task = newTask
        started = false

        newTask.setListener(object : TaskListener {
            override fun onReady(taskRef: ToastTaskContract, success: Boolean) {
                // The success flag is ignored; readiness is checked on the task itself.
                if (!taskRef.isReady()) {
                    return
                }
                val attached = isAttachedToWindow
                if (!attached) {
                    return
                }
                onTaskStarted(taskRef)
            }

            override fun onComplete(taskRef: ToastTaskContract) {
                // The task is cleared before the listener is notified, so onFinish may safely
                // start a new task without it being wiped afterwards.
                releaseTask()
                val currentListener = listener
                currentListener?.onFinish()
            }

            override fun onCancelled(taskRef: ToastTaskContract) {
                releaseTask()
                val currentListener = listener
                currentListener?.onCancel()
            }
        })
    }

    private fun onTaskStarted(task: ToastTaskContract) {
        started = true
        task.show()
        val currentListener = listener
        currentListener?.onStart()
    }

    private fun releaseTask() {
        val player = getPlayer()
        player.cancel()
        task = null
    }

    private fun getPlayer(): PlayerOverlayController {
        return playerLazy.value
    }
}
