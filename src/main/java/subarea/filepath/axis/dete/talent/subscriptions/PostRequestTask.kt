/*
 * Sends one POST request through one of two paths and hands the result to the success or failure
 * callback. When host is false and SnsCapaAlbumExport reports bound, guardianSyncCoroutine handles
 * the request. Otherwise params are signed, but only when host is false, and SyncGuardianTask runs
 * with host as both its flags. Both paths end in dispatch.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiDispatchers
import unnamed.ApiResult
import unnamed.GuardianPageResult
import unnamed.RequestUtils

internal class PostRequestTask(
    private val params: Map<String, Any?>,
    private val host: Boolean,
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: (() -> Unit)?,
) {
    suspend fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result = if (!host && SnsCapaAlbumExport.isBound()) {
            ApiDispatchers.runScoped {
                guardianSyncCoroutine(true, params = params)
            }
        } else {
            if (!host) RequestUtils.addSignature(params as MutableMap<*, *>)
            ApiDispatchers.runScoped {
                SyncGuardianTask(host, host, params).run()
            }
        }
        dispatch(result)
    }

    private fun dispatch(result: ApiResult<GuardianPageResult>) {
        // On success only the ApiSuccess data is passed on; a failure with no onFailure given is
        // dropped silently.
        if (RequestUtils.isSuccess(result)) onSuccess((result as ApiResult.ApiSuccess<*>).data) else onFailure?.invoke()
    }
}
