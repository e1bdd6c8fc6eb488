package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.HistoryRecord2.HistoryCell

/**
 * Uses the product of a cell (GoodNumViewModel.submitGift): UsedSuccess with the cell, or
 * UsedFail with the error's code and message. The API method name is the request's purpose, as
 * RequestFactory's.
 */
class GiftCoroutine(private val cell: HistoryCell, private val viewModel: GoodNumViewModel) {
    suspend fun run() {
        val params = MapFactory.buildParams("useProduct")
        params["productId"] = cell.tokenCount
        when (val result = ApiDispatchers.request<Any>(SnsCapaAlbumExport.isConnected(), params)) {
            is ApiResult.ApiSuccess -> viewModel.resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.UsedSuccess(cell))
            is ApiResult.ApiError -> viewModel.resultLiveData.postValue(
                GoodNumViewModel.BuyResultEvents.UsedFail(Result.Error<Any>(result.errorCode, result.error ?: ""))
            )
        }
    }
}
