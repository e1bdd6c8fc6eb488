package unnamed

import kotlinx.coroutines.supervisorScope

/**
 * Builds the start-timing params from vm.type and the three texts, then sends them through supervisorScope.
 */
suspend fun startTimingPkRequest(vm: FixPopoverController, index: Int, text1: String, text2: String, text3: String) {
    val params = RequestParams.INSTANCE.teamRequest(vm.type, index, text1, text2, text3)
    supervisorScope { RoomPostCoroutine.post(true, params) }
}
