/*
 * Receives the IM SDK's join-group result and turns it into room state, UI events and a timing
 * report. Success and error code 10013 take the same path: mark the manager connected, shut it
 * down if its scope is no longer active, otherwise start the heartbeat and, through sendResEvent,
 * await group attributes and broadcast stats. Other errors clear the group id and broadcast code
 * 502. Both callbacks then fill the shared callbackData object with durations, connection state,
 * ids and an event map, and pass it to EventTracker and RequestRecordStore.
 */
package unnamed

import android.os.SystemClock
import com.tencent.imsdk.v2.V2TIMCallback
import org.json.JSONObject
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref

/**
 * 加入房间回调处理类 - 处理加入房间的成功和失败回调
 * 负责处理IM SDK的加入群组结果，包括成功连接、失败处理和状态更新
 */
class JoinRoomCallback(
    private val messageManager: FixPopoverController,
    private val callbackData: JSONObject,
    private val roomInfoManager: Ref.LongRef,
    private val messageId: Int,
    private val callbackStartTime: Long
) : V2TIMCallback {

    override fun onError(errorCode: Int, errorMessage: String?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Logging is gated by the app config; the format takes group id, error code and message in
        // that order.
        if (AppConfig2.getInstance().isLogEnabled()) {
            Logger2.infoAsync(FixPopoverController.TAG, StringDecoder.decodeWithArgs(
                "BR0OQCkdGBteQwYLIwMdHRUOBwIwHEEWGSwiSwIbD08PMFRfCFJJBgkVCkgKRwYOFjENUU9XSlECAQAUAwYfD088SlZAQg===",
                messageManager.getGroupId(),
                errorCode,
                errorMessage))
        }

        // Code 10013 mirrors onSuccess, except that no welcome or announcement text is broadcast.
        if (errorCode == 10013) {
            messageManager.setConnected(true)
            // If the scope is no longer active, the manager is shut down and the method returns,
            // so neither the heartbeat nor the report below runs.
            if (!CoroutineScopes.isScopeActive(messageManager.getScope())) {
                messageManager.shutdown()
                return
            }
            FixPopoverController.startHeartbeatFor(messageManager)
            messageManager.sendResEvent {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                FixPopoverController.awaitGroupAttributes(messageManager)
                EventDispatcher.getInstance()
                    .broadcastStats(messageId, JSONObject())
            }
        } else {
            // 6014 refreshes the IM session config, and the ordinary failure handling below still
            // runs after it.
            if (errorCode == 6014) {
                ImSessionManager.getInstance().refreshConfig()
            }

            // The group id is cleared before 502 is broadcast, so later calls on the manager see
            // the cleared id.
            messageManager.setGroupId("")
            messageManager.sendResEvent {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                EventDispatcher.getInstance().broadcastLog(
                    messageId,
                    502,
                    ""
                )
            }

            // An analytics event is sent for every failed join other than 10013.
            Analytics.Builder(StringDecoder.decode("DgIXcQsBAwtcMQYKCy4JEw5C="))
                    .build()
                    .send()
        }

        // callbackData is changed in place, so keys written here overwrite any it already had; any
        // exception while building or reporting is caught and dropped.
        try {
            val eventMap = JSONObject()
            callbackData.put(StringDecoder.decode("BR0OQCcC="), eventMap)
            // Total duration from the shared ref's start time; for example, element 1000 and
            // elapsedRealtime 1500 give 500 ms.
            callbackData.put(
                StringDecoder.decode("GxsKSx0=="),
                SystemClock.elapsedRealtime() - roomInfoManager.element)
            // Writes the actual connected flag, which is true after the 10013 path and left as it
            // was otherwise.
            callbackData.put(StringDecoder.decode("BR0OQD0aFA1LEBo=="), messageManager.isConnected())
            callbackData.put(StringDecoder.decode("HRsD="), messageId)
            callbackData.put(StringDecoder.decode("GhsD="), UserSession.getUserId())
            // This duration is measured from callbackStartTime instead of the shared ref.
            eventMap.put(
                StringDecoder.decode("GxsKSx0=="),
                SystemClock.elapsedRealtime() - callbackStartTime
            )
            eventMap.put(StringDecoder.decode("GxsKSwEaAw==="), false)
            eventMap.put(StringDecoder.decode("CgAVQRwsGApL="), errorCode)
            eventMap.put(StringDecoder.decode("CgAVQRwiBAk=="), errorMessage)
            EventTracker.reportEvent(
                LogTags.JOIN_ROOM,
                StringDecoder.decodeWithArgs(
                    "CRMOQgsLSlMTXQQMDhAOLUQfSF4==", callbackData))
            RequestRecordStore.report(StringDecoder
                .decode("HBYMcQIAEAdAPBsAFh4dBg==="), callbackData.toString())
        } catch (jsonException: Exception) {
        }
    }

    override fun onSuccess() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        
        if (AppConfig2.getInstance().isLogEnabled()) {
            Logger2.infoAsync(FixPopoverController.TAG, StringDecoder.decodeWithArgs("BR0OQCkdGBteQwYLNQQMEQJdHU8eA2kRBhAWOCtICkcGDhYxDVJPVA===", messageManager.getGroupId()))
        }

        // 连接成功
        messageManager.setConnected(true)
        // This is the same early exit as the error path: an inactive scope shuts the manager down
        // and skips the report.
        if (!CoroutineScopes.isScopeActive(messageManager.getScope())) {
            messageManager.shutdown()
            return
        }

        FixPopoverController.startHeartbeatFor(messageManager)
        messageManager.sendResEvent {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            FixPopoverController.awaitGroupAttributes(messageManager)
            EventDispatcher.getInstance().broadcastStats(messageId, JSONObject())

            // The welcome message is broadcast only when it is present and not blank.
            messageManager.getEventBus().getRoomInfo().welcomeMessage?.let {
                if (it.isNotBlank()) {
                    EventDispatcher.getInstance()
                        .broadcastText(messageManager.getEventBus().getRoomInfo().welcomeMessage)
                }
            }
            // The announcement is shown as "label:text" using the room-announcement string
            // resource, again only when it is not blank.
            messageManager.getEventBus().getRoomInfo().announcement?.let {
                if (it.isNotBlank()) {
                    EventDispatcher.getInstance().broadcastText(
                        UserBadgeUtils.formatSafe(
                            "%1\$s:%2\$s",
                            ResourceUtils.getString(R.string.mihaa_room_announcement),
                            messageManager.getEventBus().getRoomInfo().announcement
                        )
                    )
                }
            }
        }

        try {
            val eventMap = JSONObject()
            callbackData.put(StringDecoder.decode("BR0OQCcC="), eventMap)
            callbackData.put(
                StringDecoder.decode("GxsKSx0=="),
                SystemClock.elapsedRealtime() - roomInfoManager.element)
            // Connected is written as true directly here, and the error code as 0.
            callbackData.put(StringDecoder.decode("BR0OQD0aFA1LEBo=="), true)
            callbackData.put(StringDecoder.decode("HRsD="), messageId)
            callbackData.put(StringDecoder.decode("GhsD="), UserSession.getUserId())
            eventMap.put(StringDecoder.decode("GxsKSx0=="),
                SystemClock.elapsedRealtime() - callbackStartTime
            )
            eventMap.put(StringDecoder.decode("GxsKSwEaAw==="), false)
            eventMap.put(StringDecoder.decode("CgAVQRwsGApL="), 0)
            EventTracker.reportEvent(
                LogTags.JOIN_ROOM,
                StringDecoder.decodeWithArgs(
                    "HAcETQscBFMTXlcIDxkOEzgNX0lG=",
                    callbackData))
            RequestRecordStore.report(StringDecoder
                .decode("HBYMcQIAEAdAPBsAFh4dBg==="), callbackData.toString())
        } catch (jsonException: Exception) {
        }
    }

}
