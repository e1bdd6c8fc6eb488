package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONObject
import org.nown.ciefq.R
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref

class JoinRoomSendCoroutine(
    private val text: String?,
    private val controller: FixPopoverController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val s = text
        // Null text is sent as an empty string, addressed by the controller type as text.
        RoomMessageSender.send(s ?: "", controller.type.toString())
    }
}

/**
 * Subclassing keeps the generic Map type available to Gson at runtime.
 */
class MapTypeToken : TypeToken<Map<String, Any?>>()

class JoinRoomResultTask(
    private val response: Response<*>,
    private val result: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // On HTTP success this shows the record's message, which is null if the request had no
        // tag.
        ToastUtils.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) result.element?.message else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
    }
}

class JoinRoomNoNetTask(@Suppress("UNUSED_PARAMETER") record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

class LuckyNumRoomReqCoroutine(
    private val active: Boolean,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> ApiResult<Map<String, Any?>> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<Map<String, Any?>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            // Errors from the worker are turned into ApiError(-1) instead of propagating to the
            // caller.
            withContext(Dispatchers.IO, LuckyNumRoomReqWorker(active, params))
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}

class LuckyNumRoomReqWorker(
    private val active: Boolean,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> ApiResult<Map<String, Any?>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Map<String, Any?>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: Request? = null
        return try {
            val post =
                ApiClientHolder.getApi().request(RequestUtils.buildBody(params))
            request = post.request()
            val wrapper = Ref.ObjectRef<ParcelableRecord2?>()
            val record = request?.tag(ParcelableRecord2::class.java)
            wrapper.element = record
            // The flag is stored on the request's tag before execution, so it is present in the
            // recorded event.
            record?.active = active
            // This is a blocking call, which is why the worker runs under Dispatchers.IO.
            val execute = post.execute()
            val result: ApiResult<Map<String, Any?>> = if (!execute.isSuccessful) {
                val httpException = HttpException(execute)
                wrapper.element?.kind = httpException.code()
                wrapper.element?.label = httpException.message()
                ApiResult.ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                wrapper.element?.kind = execute.code()
                var levelMessage: String? = ""
                // Branches for a String or raw-body result type
                if (String::class.java.isAssignableFrom(Map::class.java)) {
                    levelMessage = execute.body()?.string() ?: ""
                    ApiResult.ApiSuccess(levelMessage as Map<String, Any?>)
                } else if (ResponseBody::class.java.isAssignableFrom(Map::class.java)) {
                    ApiResult.ApiSuccess(execute.body() as Map<String, Any?>)
                } else {
                    // use closes the response body even if parsing throws.
                    execute.body().use { body ->
                        val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                        reader.beginObject()
                        // Count starts at -1, so a body without the envelope field counts as an
                        // error. For example, {"x":1} gives ApiError(-1, "").
                        var count = -1
                        var data: Map<String, Any?>? = null
                        while (reader.hasNext()) {
                            val nextName = reader.nextName()
                            if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val apiEnvelope =
                                    GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                if (apiEnvelope != null) {
                                    count = apiEnvelope.count
                                    levelMessage = apiEnvelope.name
                                }
                                // The adapter has consumed the whole value, so it must not be
                                // skipped again.
                                continue
                            }
                            if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                data = GsonUtils.gson.getAdapter(MapTypeToken()).read(reader)
                                continue
                            }
                            // Unknown fields are skipped so the reader stays at the next name.
                            reader.skipValue()
                        }
                        reader.endObject()
                        val tagged = wrapper.element
                        tagged?.level = count
                        // Any nonzero envelope count is an error carrying the envelope name as its
                        // message. A zero count with no data field still succeeds, with an empty
                        // map.
                        if (count != 0) {
                            tagged?.message = levelMessage
                            ApiResult.ApiError(count, levelMessage)
                        } else if (data == null) {
                            ApiResult.ApiSuccess(HashMap<String, Any?>())
                        } else {
                            ApiResult.ApiSuccess(data)
                        }
                    }
                }
            }
            val tagged = wrapper.element
            if (tagged != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Elapsed time since the request was tagged. A timestamp of 5000 and now at 5300
                // give a duration of 300 ms.
                tagged.duration = elapsedRealtime - (wrapper.element?.timestamp ?: 0L)
            }
            RequestRecordStore.recordEvent(wrapper.element)
            // Level 34567 or an HTTP failure is shown to the user
            if (wrapper.element?.level == 34567 || !execute.isSuccessful) {
                MainThreadPoster.post(JoinRoomResultTask(execute, wrapper))
            }
            result
        } catch (e: Throwable) {
            // Any failure, including a parse error, ends as ApiError(-1) with the no-network text.
            // The record and toast only happen when the request carried a ParcelableRecord2 tag.
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            val record = request?.tag(ParcelableRecord2::class.java)
            if (record != null) {
                record.label = e.message
                record.level = -1
                record.duration = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(JoinRoomNoNetTask(record))
            }
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}

class JoinRoomFlowCoroutine(
    private val roomId: Int,
    private val controller: FixPopoverController,
    private val resultType: Int,
    private val messageContent: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A result for a room other than the controller's current type is dropped.
        if (roomId != controller.type) return
        // Result type 1 reports the failure without requesting the room
        if (resultType == 1) {
            controller.sendResEvent(JoinRoomFailureSender(roomId))
            return
        }
        val timerInstance = Ref.LongRef()
        timerInstance.element = SystemClock.elapsedRealtime()
        val jsonObject = JSONObject()
        // Without an IM login user, log in first so the group join below has a session.
        if (UserBadgeUtils.isBlank(V2TIMManager.getInstance().loginUser)) {
            ImLoginHelper.getInstance().login()
        }
        val joinRequestParams = RequestParams.uidsRequest(
            roomId,
            messageContent
        )
        val remoteApiJoin = coroutineScope(
            JoinRoomLauncher(
                true,
                joinRequestParams
            )
        )
        var success = true
        var errorCode = 0
        when (remoteApiJoin) {
            is ApiResult.ApiSuccess -> {
                val joinResponse = remoteApiJoin.data as JoinRoomResponse
                controller.eventBus.setGroupIdLike(joinResponse.groupIdLike)
                controller.eventBus.setCount(roomId)
                // Seconds become milliseconds, so 30 becomes 30000. Zero or a negative value falls
                // back to 60000.
                controller.setTimeoutMillis(if (joinResponse.timeoutSeconds > 0L) joinResponse.timeoutSeconds * 1000 else 60000L)
                val s = joinResponse.sysMsg
                if (!s.isNullOrBlank()) {
                    controller.eventBus.getMessages().add(UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_sys_msg), joinResponse.sysMsg))
                }
                controller.state.setGroupName(joinResponse.groupName ?: "")
                controller.state.setAnchor(joinResponse.anchor ?: "")
                controller.state.setRole(joinResponse.role ?: "")
                joinResponse.userInfo?.let { userInfoModel ->
                    val roomUserInfo = userInfoModel.toRoomUserInfo()
                    roomUserInfo.fields.sex = joinResponse.sex
                    controller.cacheUserInfo(roomUserInfo)
                    // The provider gets a copy, separate from the model the cached info was built
                    // from.
                    controller.setUserProvider(userInfoModel.copy())
                }
                controller.setGroupId(joinResponse.groupId)
                errorCode = 0
                success = true
            }
            is ApiResult.ApiError -> {
                errorCode = remoteApiJoin.code
                StatEvent.Builder(StringDecoder.decode("DgIXcQsBAwtcMQYKCy4JEw5C=")).build().report()
                controller.sendResEvent(JoinRoomResultSender(roomId, remoteApiJoin))
                success = false
            }
        }
        try {
            val jsonObject2 = JSONObject()
            // Timing data is nested under its own key in the shared JSON object. The same object
            // is later handed to the join callback.
            jsonObject.put(StringDecoder.decode("BwYTXg==="), jsonObject2)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            try {
                val millis = elapsedRealtime - timerInstance.element
                jsonObject2.put(StringDecoder.decode("GxsKSx0=="), millis)
                // Flags a request that took more than 10 seconds.
                jsonObject2.put(StringDecoder.decode("GxsKSwEaAw==="), millis > 10000L)
                jsonObject2.put(StringDecoder.decode("CgAVQRwsGApL="), errorCode)
                // The failure report is built and committed only when the room request failed.
                if (!success) {
                    val jsonObject4 = JSONObject()
                    jsonObject.put(StringDecoder.decode("BR0OQCcC="), jsonObject4)
                    val elapsedRealtime2 = SystemClock.elapsedRealtime()
                    jsonObject.put(StringDecoder.decode("GxsKSx0=="), elapsedRealtime2 - timerInstance.element)
                    jsonObject.put(StringDecoder.decode("BR0OQD0aFA1LEBo=="), false)
                    jsonObject.put(StringDecoder.decode("HRsD="), roomId)
                    jsonObject.put(StringDecoder.decode("GhsD="), UserSession.getUserType())
                    jsonObject4.put(StringDecoder.decode("GxsKSx0=="), 0)
                    jsonObject4.put(StringDecoder.decode("GxsKSwEaAw==="), false)
                    jsonObject4.put(StringDecoder.decode("CgAVQRwsGApL="), -1)
                    EventTracker.reportEvent(LogTags.JOIN_ROOM, StringDecoder.decodeFormat("CRMOQgsLSlMTXQQMDhAOLUQfSF4==", jsonObject))
                    RequestRecordStore.report(StringDecoder.decode("HBYMcQIAEAdAPBsAFh4dBg==="), jsonObject.toString())
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        // The IM group is joined only after a successful request, while the scope is still active
        // and a group id is set.
        if (success && scope.isActive) {
            val s = controller.groupId
            if (!s.isNullOrBlank()) {
                // The IM join start is timed separately from the room request.
                val imJoinStartTimeMs = SystemClock.elapsedRealtime()
                // Listeners are registered before joinGroup is called.
                FixPopoverController.registerListenersFor(controller)
                V2TIMManager.getInstance().joinGroup(controller.groupId, "", JoinRoomCallback(controller, jsonObject, timerInstance, roomId, imJoinStartTimeMs))
            }
        }
    }
}

class ImSendCallback : V2TIMSendCallback<V2TIMMessage> {

    override fun onSuccess(message: V2TIMMessage?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val tag = FixPopoverController.tag
        if (AppDebug.isEnabled()) {
            Logger2.debug(tag, StringDecoder.decode("HBcJSjoKDxoODAc2ExIMFxRd="))
        }
    }

    override fun onError(code: Int, desc: String?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val tag = FixPopoverController.tag
        if (AppDebug.isEnabled()) {
            Logger2.debug(tag, StringDecoder.decodeFormat("HBcJSjoKDxoOAAYBA0sCGw9PDzBUXwhSRUULAghICkcGDhYxDVFPVw===", code, desc))
        }
    }

    override fun onProgress(progress: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }
}
