/*
 * IM SDK callback that does nothing on success and, on error, logs the description through
 * Logger2.infoAsync under a decoded tag; the error code is not logged.
 */
package unnamed

import com.tencent.imsdk.v2.V2TIMCallback
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class ImErrorLogCallback : V2TIMCallback {
    override fun onSuccess() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    override fun onError(code: Int, desc: String) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        Logger2.infoAsync(StringDecoder.decode("ABwiXBwABVQ=="), desc)
    }

}
