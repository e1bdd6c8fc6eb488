/*
 * Runs one request inside CoroutineRunner.runScoped and passes the ApiResult to callbacks. When
 * useCoroutine is false and SnsCapaAlbumExport.isBound() is true, FamilySyncCall runs. Otherwise
 * FamilySyncWorker runs on Dispatchers.IO, after prepareParams when useCoroutine is false.
 * RequestUtils.isSuccess then chooses between onResult and onError.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.CoroutineRunner
import unnamed.Logger2
import unnamed.RequestUtils
import unnamed.ResourceUtils
import unnamed.StringDecoder

suspend fun liveMomentsRequest(
    params: MutableMap<String, Any>,
    useCoroutine: Boolean,
    onResult: (Any?) -> Unit,
    onError: (() -> Unit)? = null
) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    // Case table: useCoroutine=false and bound gives FamilySyncCall, useCoroutine=false and
    // unbound gives prepareParams then the worker, and useCoroutine=true always uses the worker.
    val result = if (!useCoroutine && SnsCapaAlbumExport.isBound()) {
        CoroutineRunner.runScoped {
            LiveMomentsRequestCoroutine.FamilySyncCall(
                true,
                params
            ).invoke()
        }
    } else {
        if (!useCoroutine) {
            RequestUtils.prepareParams(params)
        }
        CoroutineRunner.runScoped {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            try {
                withContext(Dispatchers.IO) {
                    // useCoroutine is passed for both of the first two arguments.
                    LiveMomentsRequestCoroutine.FamilySyncLauncher.FamilySyncWorker(
                        useCoroutine,
                        useCoroutine,
                        params
                    ).invoke()
                }
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                // Any other throwable from the IO call becomes ApiError(-1), so the caller gets onError
                // rather than an exception.
                Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), t)
                ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
            }
        }
    }
    if (RequestUtils.isSuccess(result)) {
        // The cast requires RequestUtils.isSuccess to accept only ApiSuccess values.
        val data = (result as ApiSuccess<*>).data
        onResult(data)
    } else {
        // No error detail reaches the caller, and with onError left null a failure produces no
        // callback.
        onError?.invoke()
    }
}
