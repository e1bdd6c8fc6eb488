/*
 * Builds the notice parameters, runs the request through CoroutineRunner and passes the outcome to
 * RequestUtils.handleResult, whose callback posts the result data to serviceInfo. When isConnected
 * returns true, it uses noticeRequestCoroutine with true. Otherwise it signs the parameters first
 * and calls flaggedNoticeRequestWorker on the IO dispatcher. Any non-cancellation failure is
 * mapped to ApiError(-1) with the no-network string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlinx.coroutines.Dispatchers

suspend fun NoticeViewModel.checkNotice() {
    val params = ApiParams.buildParams(StringDecoder.decode("AR0TRw0KWQ1GBgoOKB4bGwRL="))

    val rst = if (SnsCapaAlbumExport.isConnected()) {
        CoroutineRunner.runAsync { noticeRequestCoroutine(true, params) }
    } else {
        RequestUtils.signParams(params)
        CoroutineRunner.runAsync {
            try {
                withContext(Dispatchers.IO) { flaggedNoticeRequestWorker(false, false, params) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
                ApiResult.ApiError(-1, ResourceStrings.getString(R.string.mihaa_no_net))
            }
        }
    }

    RequestUtils.handleResult(rst) { result -> serviceInfo.postValue(result.data) }
}
