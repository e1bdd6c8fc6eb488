package unnamed

import kotlinx.coroutines.supervisorScope

/**
 * Builds the disable-mic params from vm.type, index and both values, then sends them through
 * supervisorScope.
 */
suspend fun disableMicRequest(vm: FixPopoverController, index: Int, text1: Int, text2: Int) {
    val params = RequestParams.INSTANCE.sizeRequest(vm.type, index, text1, text2)
    supervisorScope { RoomPostCoroutine.post(true, params) }
}
