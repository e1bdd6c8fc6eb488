/*
 * Builds note request parameters from the manager type, message id, charm value and update time,
 * and posts them as a room request.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class SetRoomCharmRequest(
    private val messageManager: FixPopoverController,
    private val messageId: Int,
    private val charmValue: Int,
    private val updateTime: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        val requestParams = RequestParams.noteRequest(
            messageManager.getType(), messageId, charmValue, updateTime)
        // The post runs through CoroutineRunner.execute, not inline in this suspend call.
        CoroutineRunner.execute { RoomReqPostLauncher.launch(true, requestParams) }
    }
}
