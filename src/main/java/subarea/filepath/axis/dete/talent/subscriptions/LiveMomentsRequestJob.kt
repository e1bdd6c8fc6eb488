/*
 * Runs one request and passes its result to callbacks. The data of a success result goes to
 * onSuccess, and any other result calls onFail if one was given.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ApiResult.ApiSuccess
import unnamed.CoroutineRunner
import unnamed.RequestUtils

suspend fun liveMomentsRequest(
    params: Map<String, Any?>,
    loading: Boolean,
    onSuccess: (data: Any?) -> Unit,
    onFail: (() -> Unit)?
) {
    val resp = if (!loading && SnsCapaAlbumExport.shared.isActive()) {
        CoroutineRunner.runScoped { vehicleSyncJob(true, params) }
    } else {
        if (!loading) {
            RequestUtils.prepare(params)
        }
        CoroutineRunner.runScoped {
            // loading is passed both as the record's active flag and as the encode switch, so
            // params are encoded only while loading.
            syncVehicleDispatch(loading, loading, params)
        }
    }

    if (RequestUtils.isSuccess(resp)) {
        onSuccess((resp as ApiSuccess<*>).data())
    } else {
        onFail?.invoke()
    }
}
