/*
 * Waits 300 ms, then, only if the guest is still attached to a window, advances floating screens,
 * resets the guest and shows its next info.
 */
package subarea.filepath.frames.launguage.bach.securing

import kotlinx.coroutines.delay

import unnamed.FloatingScreenManager

suspend fun DelayedRefreshCoroutine(guest: AccountGuest) {
    delay(300)
    if (!guest.isAttachedToWindow) return
    FloatingScreenManager.checkExecuteNextFloatingScreen()
    AccountGuest.reset(guest)
    AccountGuest.showNextInfo(guest)
}
