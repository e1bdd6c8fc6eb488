/*
 * Builds a suspend block that posts the cancel-call-fans parameters for the controller's room
 * through roomReqPost, with the active flag set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// Request block launched by FixPopoverController when cancelling the fans call
fun cancelCallFansRequest(controller: FixPopoverController): suspend CoroutineScope.() -> Unit = {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val params = RoomReqParams.cancelCallFans(controller.roomId())
    supervisorScope {
        // The returned ApiResult is dropped, so a failure shows up only through the toast and
        // request record that roomReqPost produces.
        roomReqPost(true, params)
    }
}
