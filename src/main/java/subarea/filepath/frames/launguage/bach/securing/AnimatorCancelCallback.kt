/*
 * Cancels the given ValueAnimator when the callback finishes, on both completion and error, after
 * running the inherited handler.
 */
package subarea.filepath.frames.launguage.bach.securing

import android.animation.ValueAnimator

import unnamed.ResultCallback4

class AnimatorCancelCallback(private val animator: ValueAnimator) : ResultCallback4 {
    private fun cancelAnimator() { animator.cancel() }
    override fun onComplete() {
        super.onComplete()
        cancelAnimator()
    }
    override fun onError() {
        super.onError()
        cancelAnimator()
    }
}
