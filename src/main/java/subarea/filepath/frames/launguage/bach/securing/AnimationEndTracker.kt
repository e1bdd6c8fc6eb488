/*
 * Listens to an animator and, once the animation ends, asks FloatingScreenManager to show its
 * close tip; start, cancel and repeat are ignored.
 */
package subarea.filepath.frames.launguage.bach.securing

import android.animation.Animator

import unnamed.FloatingScreenManager

class AnimationEndTracker : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        FloatingScreenManager.showFloatingScreenCloseTipView()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
