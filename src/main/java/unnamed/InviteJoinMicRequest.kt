/*
 * Builds invite parameters from the controller's type, user, room number and place, then runs
 * RoomPostCoroutine.post with active true inside CoroutineRunner.runScope.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

suspend fun FixPopoverController.inviteJoinMicRequest(userId: Int, roomNumber: Int, place: Int) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val params: Map<String, Any?> = RequestParams.INSTANCE.limitRequest(type, userId, roomNumber, place)
    CoroutineRunner.runScope { RoomPostCoroutine.post(true, params) }
}
