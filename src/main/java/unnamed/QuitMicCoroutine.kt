/*
 * Builds the quit-mic request parameters from the controller's page type and the given mic index,
 * target id and quit type, then hands the request to CoroutineRunner.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class QuitMicCoroutine(private val controller: FixPopoverController, private val micIndex: Int, private val targetId: Int, private val quitType: Int) {

    suspend operator fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val type = controller.getType()
        val params = RequestParams.pageRequest(type, micIndex, targetId, quitType)
        CoroutineRunner.run { QuitMicCoroutine2.quitMic(true, params) }
    }
}
