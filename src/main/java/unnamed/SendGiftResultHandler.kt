/*
 * Broadcasts a notice built from the gift reply object: its code (-1 when the object is null, 0
 * when the field is missing), its text, and false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class SendGiftResultHandler(
    private val data: JSONObject?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventDispatcher.getInstance().broadcastNotice(
            data?.optInt(StringDecoder.decode("DB0DSw==="), 0) ?: -1,
            data?.optString(StringDecoder.decode("CgAVQRw=="), ""),
            false
        )
    }
}
