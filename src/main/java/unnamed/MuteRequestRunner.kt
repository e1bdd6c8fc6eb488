/*
 * Builds parameters from the popup's type, the mute value and the duration through RequestParams,
 * then sends them with RoomPostCoroutine.post inside CoroutineRunner.runScoped, passing true as
 * its first argument.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 禁言接口
 */
suspend fun muteRequestRunner(ftsPopup: FixPopoverController, mute: Int, duration: Int) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val args = RequestParams.INSTANCE.filterRequest(ftsPopup.getType(), mute, duration)
    CoroutineRunner.runScoped {
        RoomPostCoroutine.post(
            true,
            args
        )
    }
}
