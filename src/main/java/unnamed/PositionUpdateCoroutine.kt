/*
 * Finds the first gift item whose type equals tabId, sets its filledCount in place, and emits the
 * index and count on sizeEvents.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class PositionUpdateCoroutine(
    private val viewModel: PublishSheetCellViewModel,
    private val tabId: Int,
    private val count: Int,
) {
    suspend operator fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val back = viewModel.giftItemsState.value
        var matchIndex = -1
        for ((idx, item) in back.withIndex()) {
            if (item.type == tabId) {
                matchIndex = idx
                break
            }
        }
        // With item types [3, 7, 7] and tabId 7 the emitted pair is (1, count); with no match
        // nothing is emitted.
        if (matchIndex >= 0) {
            val target = back[matchIndex]
            target.filledCount = count
            viewModel.sizeEvents.emit(matchIndex to count)
        }
    }
}
