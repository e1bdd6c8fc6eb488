/*
 * Hands each animation end to DelayedRefreshCoroutine, launched in the guest's own scope.
 */
package subarea.filepath.frames.launguage.bach.securing

import android.animation.Animator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimatorEndLauncher(private val guest: AccountGuest) : Animator.AnimatorListener {

    override fun onAnimationStart(am: Animator?) {}

    override fun onAnimationEnd(am: Animator?) {
        // Main.immediate starts the coroutine at once when already on the main thread instead of
        // posting it.
        AccountGuest.getScope(guest).launch(Dispatchers.Main.immediate) { DelayedRefreshCoroutine(guest) }
    }

    override fun onAnimationCancel(am: Animator?) {}
    override fun onAnimationRepeat(am: Animator?) {}
}
