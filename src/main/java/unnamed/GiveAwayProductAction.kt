/*
 * Sends a give-away request for one history cell and reports the outcome to a GoodNumViewModel.
 * run builds the form parameters from the cell's token count and the two values, picks a dispatch
 * mode from SnsCapaAlbumExport.isBound(), and waits for the ApiResult. It then passes that result
 * to RequestUtils.handleResult, whose callbacks post a GiveAwaySuccess or GiveAwayFail event on
 * resultLiveData.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.HistoryRecord2.HistoryCell
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class GiveAwayProductAction(
    private val item: HistoryCell,
    private val firstValue: Int,
    private val secondValue: Int,
    private val viewModel: GoodNumViewModel
) {

    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        val params = ParamsBuilder.giveAwayParams(item.getTokenCount(), firstValue, secondValue)
        val res: ApiResult<*>
        // When bound, the record is marked active and the params are encoded. Otherwise the params
        // are signed in place first, then sent unencoded with the record marked inactive.
        if (SnsCapaAlbumExport.isBound()) {
            res = CoroutineRunner.runScoped { GiveAwayDispatch(true, true, params).dispatch() }
        } else {
            RequestUtils.signParams(params)
            res = CoroutineRunner.runScoped { GiveAwayDispatch(false, false, params).dispatch() }
        }
        RequestUtils.handleResult(
            res,
            { notifySuccess(viewModel, item, it) },
            { notifyFailure(viewModel, it) }
        )
    }

    companion object {

        fun notifySuccess(viewModel: GoodNumViewModel, item: HistoryCell, result: ApiSuccess<*>) {
            postSuccessEvent(viewModel, item, result)
        }

        fun notifyFailure(viewModel: GoodNumViewModel, error: ApiError<*>) {
            postFailureEvent(viewModel, error)
        }

        private fun postSuccessEvent(viewModel: GoodNumViewModel, item: HistoryCell, result: ApiSuccess<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // postValue can be called from any thread, unlike setValue, so the event arrives
            // whichever dispatcher run resumes on.
            viewModel.resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.GiveAwaySuccess(item))
        }

        private fun postFailureEvent(viewModel: GoodNumViewModel, error: ApiError<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A null error text is passed on as an empty string.
            viewModel.resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.GiveAwayFail(Result.Error<Any>(error.errorCode, error.error ?: "")))
        }
    }
}
