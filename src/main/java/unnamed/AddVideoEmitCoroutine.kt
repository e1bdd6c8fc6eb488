/*
 * Publishes the chosen video to the view model's selected-video state; emit is a suspend call, so
 * invoke must run inside a coroutine.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class AddVideoEmitCoroutine(
    private val viewModel: PublishSheetCellViewModel,
    private val video: VideoItem,
) {
    suspend operator fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModel.selectedVideoState.emit(video)
    }
}
