package unnamed

/**
 * Builds the disable-mic params from vm.type, index and both values, then sends them through
 * n25.c.
 */
suspend fun disableMicRequest(vm: FixPopoverController, index: Int, text1: Int, text2: Int) {
    val params = RequestParams.disableMicParams(vm.type, index, text1, text2)
    n25.c { RoomReqSuspend2(true, params) }
}
