/*
 * Builds the JSON body for a text message, attaches the sender profile and passes the string to
 * sendCustomMessageFor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 发送消息请求处理类
 */
class SendTextRequest(
    private val contentType: String,
    private val textContent: String,
    private val messageManager: FixPopoverController,
    private val messageId: Int,
    private val mentionUserList: List<String>?
) {

    /**
     * 执行发送消息请求
     * @param coroutineScope 协程作用域
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // For content type "2", textContent is parsed as a JSON object, and malformed text throws
        // JSONException; other types wrap the text in a new object.
        val customTextForTRTCJson: JSONObject = if ("2" == contentType) {
            JSONObject(textContent)
        } else {
            JSONObject().apply {
                // The mention list is added as a JSON string, and only when it is non-null.
                if (mentionUserList != null) {
                    put(StringDecoder.decode("GgECXB0=="), GsonUtils.toJson(mentionUserList))
                }
                put(StringDecoder.decode("GxcfWg==="), textContent)
            }
        }
        // This is added in both branches and overwrites any key of that name in parsed content.
        customTextForTRTCJson.put(
            StringDecoder.decode("CQAIQzsGGQhB="),
            JSONObject(GsonUtils.toJson(messageManager.getUserProvider()))
        )

        FixPopoverController.sendCustomMessageFor(
            messageManager, customTextForTRTCJson.toString(), contentType, messageId
        )
    }
}
