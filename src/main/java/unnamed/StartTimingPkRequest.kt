package unnamed

/**
 * Builds the start-timing params from vm.type and the three texts, then sends them through n25.c.
 */
suspend fun startTimingPkRequest(vm: FixPopoverController, index: Int, text1: String, text2: String, text3: String) {
    val params = RequestParams.startTimingPkGroupParams(vm.type, index, text1, text2, text3)
    n25.c { RoomReqSuspend(true, params) }
}
