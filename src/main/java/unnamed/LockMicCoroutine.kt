/*
 * Builds sorted request params from the popover type and the room, user and mic ids, then posts
 * them through RoomPostCoroutine with true as the first argument.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal suspend fun LockMicCoroutine(type: FixPopoverController, roomId: Int, userId: Int, micId: Int) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val params = RequestParams.INSTANCE.sortRequest(type.getType(), roomId, userId, micId)
    coroutineScope {
        RoomPostCoroutine.post(true, params)
    }
}
