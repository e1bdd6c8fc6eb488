/*
 * Builds delete-role parameters from the controller's type, the target index and a fixed encoded
 * string, then runs RoomPostCoroutine.post with them through CoroutineRunner.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal suspend fun delRoleCoroutine(
    controller: FixPopoverController,
    targetIndex: Int
) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

    val group = controller.type
    val params = ContextProvider.delRoleParams(group, targetIndex, StringDecoder.decode("DhYKRwA=="))

    CoroutineRunner.run { RoomPostCoroutine.post(true, params) }

}
