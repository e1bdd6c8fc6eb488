/*
 * Turns a callback-style response into a result for a suspended coroutine by resuming its
 * continuation with a Boolean. Failure resumes with false. Success resumes with the status of the
 * wrapped UploadStatus, or false when the wrapper, its data or the status is null. An instance
 * must get only one callback, because resuming a continuation twice throws.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class BooleanResponseCallback(private val cont: CancellableContinuation<Boolean>) : ResponseCallback<Any?> {
    override fun onFailure(gravity: Int, addition: String?, watermark: Int, bs: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        cont.resume(false)
    }

    fun handleResponse(gravity: Int, wrapper: ResponseWrapper<UploadStatus>?, watermark: Int, bs: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result = wrapper?.data?.status ?: false
        cont.resume(result)
    }

    override fun onSuccess(gravity: Int, addition: Any?, watermark: Int, bs: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The cast is unchecked, so a payload that is not a wrapper throws ClassCastException and
        // the continuation is never resumed.
        handleResponse(gravity, addition as ResponseWrapper<UploadStatus>?, watermark, bs)
    }
}
