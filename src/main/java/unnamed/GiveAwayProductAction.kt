package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class GiveAwayProductAction(
    private val item: ThemeItem,
    private val firstValue: Int,
    private val secondValue: Int,
    private val viewModel: QWebVASVipSchemeManagerViewModel
) {

    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // Params come from the item's token count plus the two values given at construction.
        val params = ParamsBuilder.giveAwayParams(item.getTokenCount(), firstValue, secondValue)
        val res: ApiResult<*>
        // When bound, the first-dispatch path takes the params as built. Otherwise signParams runs
        // on the same map before GiveAwayDispatch sends it without encoding.
        if (SnsCapaAlbumExport.isBound()) {
            res = ScopeBuilders.runScoped { GiveAwayFirstDispatch(true, params).dispatch() }
        } else {
            RequestUtils.signParams(params)
            res = ScopeBuilders.runScoped { GiveAwayDispatch(false, false, params).dispatch() }
        }
        // The result goes to the success or failure handler, which report back to the view model.
        RequestUtils.handleResult(
            res,
            SuccessHandler(viewModel, item, 1),
            FailureHandler(viewModel, 2)
        )
    }

    companion object {

        /**
         * Each notify method sends exactly one event on the view model's resultEvents:
         * GiveAwaySuccess with the item, or GiveAwayFail with the error.
         */
        fun notifySuccess(viewModel: QWebVASVipSchemeManagerViewModel, item: ThemeItem, result: ApiSuccess<*>) {
            postSuccessEvent(viewModel, item, result)
        }

        fun notifyFailure(viewModel: QWebVASVipSchemeManagerViewModel, error: ApiError) {
            postFailureEvent(viewModel, error)
        }

        private fun postSuccessEvent(viewModel: QWebVASVipSchemeManagerViewModel, item: ThemeItem, result: ApiSuccess<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            QWebVASVipSchemeManagerViewModel.resultEvents(viewModel).send(QWebVASVipSchemeManagerViewModel.BuyResultEvents.GiveAwaySuccess(item))
        }

        private fun postFailureEvent(viewModel: QWebVASVipSchemeManagerViewModel, error: ApiError) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            QWebVASVipSchemeManagerViewModel.resultEvents(viewModel).send(QWebVASVipSchemeManagerViewModel.BuyResultEvents.GiveAwayFail(error))
        }
    }
}
