package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Compose 非可组合 helper
 *
 * ## AtomicReference.compareAndSet 原子性
 * compareAndSet(null, newJob) 是原子操作：
 * - 若 job == null：设为 newJob，返回 true
 * - 若 job != null：不修改，返回 false
 * 由于 compareAndSet 是原子的，即使多线程同时调用，只有一个能成功设置。
 *
 * ## 禁用模式
 * blinkEnabled = false 时，调用 snapToVisibleAndAnimate() 后：
 * 1. 取消并等待旧协程
 * 2. 设置 alpha = 1（持续可见）
 * 3. 不再循环，挂起直到被取消，保持 alpha = 1
 *
 * @param blinkEnabled 是否启用闪烁动画
 */
class CursorAnimationState(private val blinkEnabled: Boolean) {

	private val job = AtomicReference<Job?>(null)
	var alpha by mutableFloatStateOf(0f)
		private set

	fun isBlinkEnabled() = blinkEnabled

	/**
	 * 重置为可见并启动动画
	 */
	suspend fun snapToVisibleAndAnimate() = coroutineScope {
		// Taking the old job out first lets the new coroutine cancel it and wait for it before
		// writing alpha, so two blink loops never write alpha at once.
		val oldJob = job.getAndSet(null)
		val newJob = launch {
			oldJob?.cancelAndJoin()
			try {
				alpha = 1f
				if (!isBlinkEnabled()) {
					// With blinking disabled, the cursor stays at alpha 1 until it is cancelled
					// and never reaches the loop.
					awaitCancellation()
				}
				delay(500L)
				while (true) {
					alpha = 0f
					delay(500L)
					alpha = 1f
					delay(500L)
				}
			} finally {
				// Every cancelled job leaves the cursor hidden, and its replacement sets it back
				// to 1 itself.
				alpha = 0f
			}
		}
		// 仅在 job 仍为 null 时写入新 Job；已被其他调用写入时放弃
		while (true) {
			if (job.compareAndSet(null, newJob)) break
			if (job.get() != null) break
		}
	}
}
