/*
 * Sends a gift request as a coroutine body and passes the reply back through the controller. It
 * builds a full request from the constructor arguments and two optional entries of the params map,
 * then runs it with CoroutineRunner and reports each outcome to EventTracker. On a success with a
 * positive code, it posts SendGiftResultHandler. On a non-positive code, it checks a second nested
 * object for a retry and a tip. An Error result is posted to sendGiftPostHandler, and an exception
 * is only logged, so nothing reaches the controller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import unnamed.ApiResult.ApiError as Error
import unnamed.ApiResult.ApiSuccess as Success

internal class SendGiftRequestCoroutine(
    private val controller: FixPopoverController,
    private val key: String,
    private val giftId: Int,
    private val count: Int,
    private val price: Int,
    private val receiverId: Int,
    private val mode: Int,
    private val flags: Int,
    private val params: Map<String, Any?>?,
    private val page: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The controller's type is read when the coroutine runs, not when it is built, and the
            // same read is repeated in the tracker report below.
            val target = controller.type
            val id = giftId
            val amount = count
            val unit = price
            val to = receiverId
            val quantity = mode
            val option = flags
            val param = params
            // Both extras are optional, so a null map or a missing key passes null into the
            // request.
            val req = RequestParams.INSTANCE.fullRequest(
                target,
                key,
                id,
                amount,
                unit,
                to,
                quantity,
                option,
                param?.get(StringDecoder.decode("CwAGWTY2="))?.toString(),
                param?.get(StringDecoder.decode("CwAGWTwOAwdB="))?.toString(),
                page,
                pageSize
            )
            val result = CoroutineRunner.runTask { sendGiftRequest(true, req) }

            if (result is Success) {
                val body = JSONObject(result.data)
                val data = body.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc="))
                // A missing nested object gives -1 and a missing field gives 0, so both cases fall
                // into the non-positive branch below.
                val userInfo = data?.optInt(StringDecoder.decode("DB0DSw==="), 0) ?: -1
                EventTracker.reportEvent(
                    LogTags.GIFT,
                    StringDecoder.format(
                        "HAcETQscBFMTXlcGCRUKUg5dTgIeBk8CNkZXV15SFUcKTx4dDg4ADQcQMFFVCFxPAwF7Cg0WRhgcUgpHBg4WMQ1QT1ZGFgYUE2cKTx4dDg4ADQcQMFFTCFpPEAdIFysMAlEGAUdDBwcWD3FAXENTUQEHCg4HHFcDRwsIBDlSWVRRDg===",
                        userInfo,
                        controller.type,
                        key,
                        giftId,
                        receiverId,
                        price
                    )
                )
                // Only a positive value hands the nested object to SendGiftResultHandler, and 0 or
                // -1 goes to the detail branch.
                if (userInfo > 0) {
                    controller.sendResEvent(SendGiftResultHandler(data))
                } else {
                    val detail = body.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="))
                    if (detail != null) {
                        val balance = detail.optInt(StringDecoder.decode("CBsBWjsfEw9aBg===")) > 0
                        val vouchers = detail.optInt(StringDecoder.decode("CAAIWx4mEw===")) > 0
                        // If either counter is above zero, sendGiftCoroutine is posted through the
                        // controller, and missing fields read as 0 through optInt, so they skip
                        // it.
                        if (balance || vouchers) {
                            controller.sendResEvent { sendGiftCoroutine() }
                        }
                        val tips = detail.optString(StringDecoder.decode("HBcJSikGERpjEA=="))
                        // A non-blank tip is sent as a custom message with code 10600 and also
                        // posted to sendGiftHandler, whatever the counter check above decided.
                        if (!UserBadgeUtils.isBlank(tips)) {
                            FixPopoverController.sendCustomMessageFor(controller, tips, "10600", 0)
                            controller.sendResEvent { it.sendGiftHandler(controller, tips) }
                        }
                    }
                }
            } else if (result is Error) {
                EventTracker.reportEvent(
                    LogTags.GIFT,
                    StringDecoder.format(
                        "CRMOQgsLV05LERsKFDIAFgIOBxxXA0cLCAQ5Ul5UVg4LHQUBXEMAFkYcBhoGTzFMRUgc=",
                        result.errorCode,
                        result.error
                    )
                )
                controller.sendResEvent { it.sendGiftPostHandler(result) }
            }
        } catch (e: Exception) {
            EventTracker.reportEvent(
                LogTags.GIFT,
                StringDecoder.format("CRMOQgsLVwtcEQYXRhgcUgpHBg4WMQ1ST1RG=", e)
            )
            val msg = FixPopoverController.tag
            // The throwable is logged only when AppConfig2 reports enabled, while the tracker
            // report above always runs.
            if (AppConfig2.instance.isEnabled) {
                Logger2.errorAsyncWithThrowable(msg, StringDecoder.decode("HBcJSikGERo=="), e)
            }
        }
    }
}
