/*
 * Wraps a frame clock so frames can be held back. Each frame request first waits on the pause
 * controller and then goes to the wrapped clock.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock

class PausableFrameClock(
    private val frameClock: MonotonicFrameClock,
) : MonotonicFrameClock {

    private val pauseController = PauseController()

    fun pause() {
        pauseController.pause()
    }

    fun resume() {
        pauseController.resume()
    }

    override suspend fun <R> withFrameNanos(onFrameTimeNanos: (Long) -> R): R {
        // A pause that begins after this wait has returned does not stop the current frame.
        pauseController.awaitResumed()
        return frameClock.withFrameNanos(onFrameTimeNanos)
    }
}
