package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateUInfoSend(controller: FixPopoverController) {
    ApiDispatchers
    // The request map depends only on controller.type.
    val map = RoomApi.modeRequest(controller.type)
    CoroutineRunner.run(RoomRequestLauncher(true, null, map))
}
