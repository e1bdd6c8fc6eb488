package subarea.filepath.axis.dete.talent.subscriptions

import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.RequestUtils
import unnamed.Result
import unnamed.CoroutineRunner

suspend fun momentsRequestJob(params: Map<String, Any?>, direct: Boolean, onSuccess: (Any?) -> Unit, onError: (() -> Unit)?) {
    val result = if (!direct && SnsCapaAlbumExport.isAvailable()) {
        CoroutineRunner.runSuspend { medalSyncCoroutine(
            true, params as MutableMap<String, Any?>) }
    } else {
        // Signing happens only when not direct and the album export is unavailable; direct
        // requests are sent unsigned.
        if (!direct) RequestUtils.sign(params)
        CoroutineRunner.runSuspend { medalSyncRequest(direct, direct, params) }
    }
    // The cast assumes a successful result is always Success. With no onError handler, a
    // failure does nothing here.
    if (RequestUtils.isSuccess(result)) {
        val data = (result as Result.Success<*>).data
        onSuccess(data)
    } else {
        onError?.invoke()
    }
}
