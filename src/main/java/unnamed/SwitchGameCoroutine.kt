/*
 * Builds a parameter map from one fixed value and the chosen game, mode and option ids, lets
 * ContextProvider add room info for the controller's page type, and launches the switch-game
 * request through CoroutineRunner.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class SwitchGameCoroutine(private val controller: FixPopoverController, private val gameId: Int, private val modeId: Int, private val optionId: Int) {

    suspend operator fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val pageType = controller.getType()
        val params = mutableMapOf<String, Any>().also {
            it[StringDecoder.decode("CBMKSzEbDh5L=")] = 2
            it[StringDecoder.decode("AxsTWgIKKAlPDgw6EggfFw===")] = gameId
            it[StringDecoder.decode("AR0VQw8DKANHADYLExw==")] = modeId
            it[StringDecoder.decode("Bx0UWjECHg1xDRwI=")] = optionId
        }
        // The map sent is the one updateRoomInfo returns, so any entries it adds or replaces reach
        // the request.
        val convinceParams = ContextProvider.updateRoomInfo(pageType, params)
        CoroutineRunner.run { SwitchGameCoroutine2.switchGame(true, convinceParams) }
    }
}
