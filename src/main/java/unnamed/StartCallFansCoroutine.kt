/*
 * Builds a suspend block that posts the start-call-fans parameters for the controller's room
 * through roomReqPost, with the active flag set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// Request block launched by FixPopoverController when starting the fans call
fun startCallFansRequest(controller: FixPopoverController): suspend CoroutineScope.() -> Unit = {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val params = RoomReqParams.startCallFans(controller.roomId())
    supervisorScope {
        // The ApiResult is dropped; failures show up only through the toasts and request records
        // that roomReqPost produces.
        roomReqPost(true, params)
    }
}
