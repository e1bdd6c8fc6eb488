/*
 * Tracks one guest animation and what follows it: starting clears the guest's dismissing flag, and
 * ending clears showing and animating, dispatches a sticky event, then plays the next item when
 * AccountGuest reports one.
 */
package subarea.filepath.frames.launguage.bach.securing

import android.animation.Animator

import unnamed.FloatingScreenManager
import unnamed.TaskDispatcher

class AnimationFinishListener(private val guest: AccountGuest, other: AccountGuest) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationStart(animation: Animator?) {
        AccountGuest.setDismissing(guest, false)
    }

    override fun onAnimationEnd(animation: Animator?) {
        AccountGuest.setShowing(guest, false)
        AccountGuest.setAnimating(guest, false)
        TaskDispatcher.Event(-641).apply {
            sticky = true
            TaskDispatcher.getInstance().dispatch(this)
        }
        if (!AccountGuest.hasNext(guest)) {
            // With nothing left to play, clear the floating screen manager, make the guest fully
            // opaque, and resume and then end its animator.
            FloatingScreenManager.disableShortTimeAndClear()
            guest.alpha = 1f
            AccountGuest.getAnimator(guest).resume()
            AccountGuest.getAnimator(guest).end()
        } else {
            AccountGuest.playNext(guest)
        }
    }
}
