/*
 * Adapts a V2TIMCallback to a Boolean lambda: onError passes false and onSuccess passes true, each
 * after a debug-only log line, so callers get one yes-or-no outcome.
 */
package unnamed

import com.tencent.imsdk.v2.V2TIMCallback
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class BoolResultCallback(private val callback: (Boolean) -> Unit) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (AppConfig2.isDebug()) {
            Logger2.infoAsync(FixPopoverController.tag, StringDecoder.format("HgcOWikdGBteQwoKAhRVHw5GDw4oTR9FWElGHBwVXUMHBxYPcUBbQ1Q==", code, desc))
        }
        // The error code and description reach only the debug log; the lambda learns only that the
        // call failed.
        callback(false)
    }

    override fun onSuccess() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (AppConfig2.isDebug()) {
            Logger2.infoAsync(FixPopoverController.tag, StringDecoder.decode("HgcOWikdGBteQwYLNQQMEQJdHQ==="))
        }
        callback(true)
    }
}
