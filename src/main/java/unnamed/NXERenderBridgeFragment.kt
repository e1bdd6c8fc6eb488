/*
 * Overlay fragment that listens on TaskDispatcher for event type 6665. When that event carries a
 * ScreenRecorderGuideViewResult, it positions the animation layout by orientation and plays an
 * animation with six digit images built from result.compensate. It also schedules countDownStarter
 * for 4000 ms later. That runnable shows the action button and runs a 5-step countdown coroutine
 * held in playJob, then hides the layout. The player callbacks, the button and onDestroyView all
 * cancel or clear that shared runnable and job.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer

/**
 * 动图播放容器 Fragment
 * 用于接收 EventBus 事件并在屏幕上播放动图
 */
public class NXERenderBridgeFragment : BaseFragment2(), TaskDispatcher.Listener {
    /**
     * Created once per fragment instance, so every onCreateView returns the same root view.
     */
    private val binding by lazy { MihaaRenderBridgePageBinding.inflate(layoutInflater) }
    /**
     * The running countdown coroutine. It is cancelled before a new one starts, on animation error
     * and when the button is tapped.
     */
    private var playJob: Job? = null
    /**
     * Kept as a single instance so removeCallbacks can remove exactly the callback that was
     * posted.
     */
    private val countDownStarter = Runnable { playCountDown() }

    override fun onEvent(event: TaskDispatcher.Event?) {
        // Events are dropped while isActive() is false.
        if (!isActive()) return
        when (event?.type) {
            // Only type 6665 with a ScreenRecorderGuideViewResult payload is handled; null events,
            // other types and other payloads are ignored.
            6665 -> {
                val data = event.data
                if (data is ScreenRecorderGuideViewResult) {
                    showScreenRecorderGuide(data)
                }
            }
        }
    }
    private fun showScreenRecorderGuide(result: ScreenRecorderGuideViewResult) {
        binding.mihaaAnimLayout.show()
        binding.mihaaActon.hide()
        val params = binding.mihaaAnimLayout.layoutParams as ConstraintLayout.LayoutParams
        // Orientation 2 pins all four sides to the parent and rotates 90°. Any other value pins
        // top, start and end, unsets bottom and resets rotation. Both branches set all four
        // constraints, so earlier state does not carry over.
        if (result.orientation == 2){
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.mihaaAnimLayout.layoutParams = params
            binding.mihaaAnimLayout.rotation = 90f
        }else {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.mihaaAnimLayout.layoutParams = params
            binding.mihaaAnimLayout.rotation = 0f

        }

        // The countdown button appears 4000 ms after playback starts, unless the animation fails or
        // the view goes first.
        binding.animPlayer.play(StringDecoder.decode("AgJTAQMGHw9PPA4ECxQwEAhAGxxZA15X="), buildBonusConfig(result.compensate))
        binding.mihaaAnimLayout.postDelayed(countDownStarter, 4000)
    }
    private fun buildBonusConfig(bonus: Long): AnimationPlayer.PlayDynamicInfo {
        val config = AnimationPlayer.PlayDynamicInfo()
        val imageMap = mutableMapOf<String, AnimationPlayer.ImageInfo>()
        try {
            // Example: 1234 → "001234", so the keys take the images for 0, 0, 1, 2, 3, 4 in order.
            // A 7-digit value uses only its first six digits, and -12 becomes "000-12", where '-'
            // maps to the 0 image.
            val digits = bonus.toString().padStart(6, '0').toCharArray()
            val keys = arrayListOf(
                StringDecoder.decode("GgECXFg=="),
                StringDecoder.decode("GgECXFs=="),
                StringDecoder.decode("GgECXFo=="),
                StringDecoder.decode("GgECXF0=="),
                StringDecoder.decode("GgECXFw=="),
                StringDecoder.decode("GgECXF8=="),
            )
            for (i in keys.indices) {
                val digit = digits.getOrNull(i) ?: '0'
                val resId = bonusDrawableRes(digit)
                imageMap[keys[i]] = AnimationPlayer.ImageInfo(resId, 81, 101)
            }
        } catch (e: Exception) {
            // ignore
        }
        // An exception in the loop leaves the images added so far, and the config is still
        // returned.
        config.images = imageMap
        return config
    }
    private fun playCountDown() {
        // The countdown shows 5, 4, 3, 2, 1 about one second apart, then hides the layout after
        // about 5 s.
        var count = 5
        binding.mihaaActon.show()
        // Cancelling first keeps two loops from writing the countdown text at once.
        playJob?.cancel()
        // The coroutine runs in the view tree's lifecycle scope and ends with it. With no owner
        // found, playJob becomes null and the button shows with no countdown.
        playJob = binding.mihaaActon.findViewTreeLifecycleOwner()?.let {
            it.lifecycleScope?.launch {
                while (count > 0) {
                    if (!isActive) return@launch
                    binding.countDownText.text = StringDecoder.decodeFormat("Rx8ORg8OKE0fRVgWTw===", count)
                    delay(1000L)
                    count--
                }
                binding.mihaaAnimLayout.hide()
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A non-clickable root does not consume taps itself.
        binding.root.isClickable = false
        return binding.root
    }

    override fun onDestroyView() {
        // Drops a pending countdown start so it cannot run after the view is torn down.
        binding.mihaaAnimLayout.removeCallbacks(countDownStarter)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        TaskDispatcher.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TaskDispatcher.getInstance().register(this, 6665)
        binding.getButtonText.text = ResourceUtils.getString(R.string.mihaa_game_bonus_get)
        // Played once, so onComplete follows a single pass.
        binding.animPlayer.setLoopCount(1)
        binding.animPlayer.setListener(object :ResultCallback4 {
            override fun onComplete() {
                //动画播放完成
                binding.mihaaAnimLayout.hide()
            }

            override fun onCancel() {
                binding.mihaaAnimLayout.show()
                binding.mihaaActon.hide()
            }

            // On error, the layout is hidden and the pending starter removed, so the button never
            // appears, and any running countdown is stopped.
            override fun onError() {
                binding.mihaaAnimLayout.hide()
                binding.mihaaAnimLayout.removeCallbacks(countDownStarter)
                playJob?.cancel()
            }
        })
        binding.mihaaActon.setOnClickListener {
           dismissAnimation(it)
        }
    }
    /**
     * A tap hides the layout and stops the countdown, but a starter that is still pending is left
     * in place.
     */
    private fun dismissAnimation(view: View?) {
        binding.mihaaAnimLayout.hide()
        playJob?.cancel()
    }

    /**
     * 根据数字获取红包图片
     */
    private fun bonusDrawableRes(digit: Char): Int {
        // Any character other than '0'–'9' maps to the 0 image.
        return when (digit) {
            '0' -> R.drawable.mihaa_game_bonus_0
            '1' -> R.drawable.mihaa_game_bonus_1
            '2' -> R.drawable.mihaa_game_bonus_2
            '3' -> R.drawable.mihaa_game_bonus_3
            '4' -> R.drawable.mihaa_game_bonus_4
            '5' -> R.drawable.mihaa_game_bonus_5
            '6' -> R.drawable.mihaa_game_bonus_6
            '7' -> R.drawable.mihaa_game_bonus_7
            '8' -> R.drawable.mihaa_game_bonus_8
            '9' -> R.drawable.mihaa_game_bonus_9
            else -> R.drawable.mihaa_game_bonus_0
        }
    }

}
