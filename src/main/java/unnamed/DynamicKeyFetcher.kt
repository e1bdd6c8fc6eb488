/*
 * Fetches a dynamic key for the controller's type through dynamicKeyFetchCoroutine run by
 * CoroutineRunner.runScoped. On ApiSuccess it sends the key value found in the data map back as a
 * DynamicKeyUpdateCoroutine event.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiSuccess

class DynamicKeyFetcher(private val controller: FixPopoverController) {
    suspend fun fetch() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        @Suppress("UNCHECKED_CAST") val params = RequestParams.dynamicKeyParams(controller.type) as Map<String, Int?>
        val res = CoroutineRunner.runScoped { dynamicKeyFetchCoroutine(true, params) }
        if (res is ApiSuccess<*>) {
            val dk = (res.data as Map<*, *>)[StringDecoder.decode("DhUIXA8kEhc==")]
            // An error result or a missing or null key entry ends the fetch without any event.
            if (dk != null) {
                controller.sendResEvent(DynamicKeyUpdateCoroutine(controller, dk))
            }
        }
    }
}
