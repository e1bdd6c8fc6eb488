/*
 * Turns a callback-style response into a result for a suspended coroutine by resuming its
 * continuation with a String. Failure resumes with an empty string. Success resumes with the text
 * of the wrapped TextPayload, or an empty string when the wrapper, its data or the text is null.
 * An instance must get only one callback, because resuming twice throws.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class StringResponseCallback(private val cont: CancellableContinuation<String>) : HttpClient.ResponseCallback {
    override fun onFailure(gravity: Int, stage: String?, watermark: Int, bs: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        cont.resume("")
    }

    fun handleResponse(gravity: Int, wrapper: ResponseWrapper<TextPayload>?, t: Int, bs: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result = wrapper?.data?.text.orEmpty()
        cont.resume(result)
    }

    override fun onSuccess(gravity: Int, addition: Any?, watermark: Int, bs: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The cast is unchecked, so a payload that is not a wrapper throws ClassCastException
        // before the continuation resumes.
        handleResponse(gravity, addition as ResponseWrapper<TextPayload>?, watermark, bs)
    }
}
