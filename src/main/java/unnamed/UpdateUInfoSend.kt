/*
 * Builds params from the controller's type and posts them, with the active flag set, through
 * RoomPostCoroutine inside CoroutineRunner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateUInfoSend(controller: FixPopoverController) {
    ApiDispatchers
    val map = RequestParams.INSTANCE.modeRequest(controller.type)
    CoroutineRunner.run { RoomPostCoroutine.post(true, map) }
}
