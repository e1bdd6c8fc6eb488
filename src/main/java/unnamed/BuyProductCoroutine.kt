/*
 * Runs a product purchase for a view model and reports the outcome as a LiveData event. The
 * request parameters come from the product's token count, the given id and the session user.
 * Connectivity picks which call path runs. RequestUtils.handleResult then leads either to
 * BuySuccess carrying the product or to BuyFail carrying the error code and text.
 */
package unnamed

import unnamed.HistoryRecord2.HistoryCell
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

object BuyProductCoroutine {
    // Success results go to onSuccessResult, errors to onFailureResult
    suspend fun run(vm: GoodNumViewModel, product: HistoryCell, id: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val tokenCount = product.tokenCount
        val params = ParamFactory.buildParams(tokenCount, id, UserSession.getUserId())
        // Connected: the parameters go unsigned into buyProductOuter. Otherwise they are signed
        // first and buyProductFlagged runs.
        val res = if (SnsCapaAlbumExport.isConnected) {
            CoroutineRunner.run { buyProductOuter(true, params) }
        } else {
            RequestUtils.sign(params)
            CoroutineRunner.run { buyProductFlagged(false, false, params) }
        }
        RequestUtils.handleResult(
            res,
            { onSuccessResult(vm, product, it) },
            { onFailureResult(vm, it) }
        )
    }

    private fun onSuccessResult(
        vm: GoodNumViewModel,
        product: HistoryCell,
        @Suppress("UNUSED_PARAMETER") res: ApiResult.Success<*>
    ) {
        postSuccess(vm, product, res)
    }

    private fun onFailureResult(
        vm: GoodNumViewModel,
        res: ApiResult.Error
    ) {
        postFailure(vm, res)
    }

    @Suppress("UNUSED_PARAMETER") private fun postSuccess(
        vm: GoodNumViewModel,
        product: HistoryCell,
        res: ApiResult.Success<*>
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // postValue may be called from any thread and delivers the event to observers on the main
        // thread.
        vm.resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.BuySuccess(product))
    }

    private fun postFailure(
        vm: GoodNumViewModel,
        @Suppress("UNUSED_PARAMETER") res: ApiResult.Error
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A null error text becomes empty, so Error(code 500, null) posts
        // BuyFail(Result.Error(500, "")).
        vm.resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.BuyFail(Result.Error<Any>(res.errorCode, res.error ?: "")))
    }
}
