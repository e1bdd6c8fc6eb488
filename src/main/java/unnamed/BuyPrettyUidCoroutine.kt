/*
 * Buys the chosen number for a GoodNumViewModel: it sends the item's number as a request param,
 * then posts UidSuccess or UidFail to resultLiveData depending on the Result.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.GoodNumPage.GoodNumItem

suspend fun GoodNumViewModel.buyPrettyUidCoroutine(goodNumberItem: GoodNumItem) {
    val params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWD5cBh0RHyQGFklMGxYnHEsXHRwzGAs=="))
    params[StringDecoder.decode("BhY==")] = goodNumberItem.number
    val result = if (SnsCapaAlbumExport.isEnabled()) {
        remotePostCoroutine(isRemoteUrl = true, requestParams = params)
    } else {
        // Only this path signs the params; the other path passes isRemoteUrl true, so the worker
        // encodes them instead.
        RequestUtils.sign(params)
        remotePostWrapperCoroutine(isMainThreadCaller = false, isRemoteUrl = false, requestParams = params)
    }
    RequestUtils.handleResult(result, {
        resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.UidSuccess(goodNumberItem))
    }, {
        resultLiveData.postValue(GoodNumViewModel.BuyResultEvents.UidFail(it))
    })
}
