/*
 * Runs one room's session: FixPopoverController owns a coroutine scope on the IO dispatcher and
 * launches most room actions as coroutines there, while some go out directly through
 * HttpClient.post. Joining goes through JoinRoomFlowCoroutine, which requests the room, copies the
 * answer into the controller's live state, voice config and user cache, then registers the IM
 * listeners and joins the room's IM group. LuckyNumRoomReqCoroutine runs its worker on the IO
 * dispatcher; the worker posts a form, parses the JSON envelope and data into an ApiResult, and
 * stores status and timing on the record tagged on the request before posting toasts to the main
 * thread. Incoming group messages pass through RoomMessageListener to the router or the event
 * dispatcher, and shutdown stops the keep-alive, leaves the group, removes the listeners and
 * cancels the scope.
 */
package unnamed

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.CancellationException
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
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume

/**
 * Coroutine body that sends text to user 0 as a chat message; the content type is the room id as
 * decimal text, and a null text is sent as an empty string.
 */
class JoinRoomSendCoroutine(
    private val text: String?,
    private val controller: FixPopoverController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val s = text
        controller.sendTextMessage(0, s ?: "", controller.type.toString(), null)
    }
}

/**
 * Main-thread toast after a form request: a successful HTTP answer shows the message the worker
 * stored on the record (the level-34567 case), any other answer shows the join-room network error
 * text.
 */
class JoinRoomResultTask(
    private val response: Response<*>,
    private val result: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) result.element?.message else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
    }
}

/**
 * Main-thread toast with the no-network text, posted by the worker when the request threw and
 * carried a record.
 */
class JoinRoomNoNetTask(@Suppress("UNUSED_PARAMETER") record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}

/**
 * Runs the worker on the IO dispatcher because its execute call blocks; cancellation is rethrown
 * so the caller's scope sees it, and any other throwable is logged and becomes ApiError(-1) with
 * the no-network text.
 */
class LuckyNumRoomReqCoroutine(
    private val active: Boolean,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> ApiResult<Map<String, Any?>> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<Map<String, Any?>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO, LuckyNumRoomReqWorker(active, params))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}

/**
 * Posts params as a form through the shared API and maps the answer to an ApiResult, while filling
 * the ParcelableRecord2 tagged on the request with status code, result code, duration and error
 * text.
 */
class LuckyNumRoomReqWorker(
    private val active: Boolean,
    private val params: Map<String, Any>
) : suspend (CoroutineScope) -> ApiResult<Map<String, Any?>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Map<String, Any?>> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Held outside the try so the catch block can still reach the request's tag when execute
        // or parsing throws.
        var request: Request? = null
        return try {
            val post =
                ApiClientHolder.getApi().postForm(RequestUtils.encodeParams(params))
            request = post.request()
            // The Ref lets JoinRoomResultTask read the same record after this method has returned.
            val wrapper = Ref.ObjectRef<ParcelableRecord2?>()
            val record = request?.tag(ParcelableRecord2::class.java)
            wrapper.element = record
            // The caller's active flag is set on the record before the call; without a tag nothing
            // is recorded on this path.
            record?.active = active
            val execute = post.execute()
            // On an HTTP failure the record keeps the status code and message, and the caller gets
            // that code with the join-room network error text.
            val result: ApiResult<Map<String, Any?>> = if (!execute.isSuccessful) {
                val httpException = HttpException(execute)
                wrapper.element?.kind = httpException.code()
                wrapper.element?.label = httpException.message()
                ApiResult.ApiError(httpException.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            } else {
                // A 2xx answer stores the HTTP status as the record's kind; the body is then read
                // as JSON.
                wrapper.element?.kind = execute.code()
                var levelMessage: String? = ""
                // Branches for a String or raw-body result type
                if (String::class.java.isAssignableFrom(Map::class.java)) {
                    levelMessage = execute.body()?.string() ?: ""
                    ApiResult.ApiSuccess(levelMessage as Map<String, Any?>)
                } else if (ResponseBody::class.java.isAssignableFrom(Map::class.java)) {
                    ApiResult.ApiSuccess(execute.body() as Map<String, Any?>)
                } else {
                    // use closes the body after it is streamed, also when parsing throws.
                    execute.body().use { body ->
                        val reader = GsonUtils.gson.newJsonReader(body?.charStream())
                        reader.beginObject()
                        // count stays -1 when the envelope field is missing, so such a body ends
                        // as ApiError(-1, "") with levelMessage still empty.
                        var count = -1
                        var data: Map<String, Any?>? = null
                        while (reader.hasNext()) {
                            val nextName = reader.nextName()
                            // Only the envelope field and the data field are read; every other
                            // top-level field is skipped, so the field order in the body does not
                            // matter.
                            if (nextName == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val apiEnvelope =
                                    GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(reader)
                                // A JSON null envelope leaves count at -1.
                                if (apiEnvelope != null) {
                                    count = apiEnvelope.count
                                    levelMessage = apiEnvelope.name
                                }
                                continue
                            }
                            if (nextName == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                data = GsonUtils.gson.getAdapter(MapTypeToken()).read(reader)
                                continue
                            }
                            reader.skipValue()
                        }
                        reader.endObject()
                        val tagged = wrapper.element
                        tagged?.level = count
                        // Code 0 means success: code 0 with data {"a":1} gives ApiSuccess of that
                        // map, code 0 with no data field gives an empty map, and code 5 with name
                        // "x" gives ApiError(5, "x") and stores "x" as the record's message.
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
            // weight is the elapsed realtime since the record's timestamp in milliseconds, e.g.
            // timestamp 5000 and now 5200 give 200.
            val tagged = wrapper.element
            if (tagged != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                tagged.weight = elapsedRealtime - (wrapper.element?.timestamp ?: 0L)
            }
            // Called for every answer, success or not, and also when no record was tagged.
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
                // On failure weight still measures the time since the record's timestamp, and
                // level -1 matches the returned error code.
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(JoinRoomNoNetTask(record))
            }
            ApiResult.ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }
}

/**
 * Join flow for one room id: requests the room, applies the answer to the controller, reports
 * timing, then joins the IM group when the request succeeded.
 */
class JoinRoomFlowCoroutine(
    private val roomId: Int,
    private val controller: FixPopoverController,
    private val resultType: Int,
    private val messageContent: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A call for any room id other than the controller's does nothing.
        if (roomId != controller.type) return
        // Result type 1 reports the failure without requesting the room
        if (resultType == 1) {
            controller.sendResEvent(JoinRoomFailureSender(roomId))
            return
        }
        // Start time of the join timing; the same Ref is also handed to JoinRoomCallback.
        val timerInstance = Ref.LongRef()
        timerInstance.element = SystemClock.elapsedRealtime()
        // Filled below; on success it goes on to JoinRoomCallback, on failure it is reported right
        // away.
        val jsonObject = JSONObject()
        // Starts an IM login when the SDK reports no logged-in user.
        if (UserBadgeUtils.isBlank(V2TIMManager.getInstance().loginUser)) {
            ImSessionManager.getInstance().login()
        }
        val joinRequestParams = RequestParams.uidsRequest(
            roomId,
            messageContent
        )
        val remoteApiJoin = JoinRoomLauncher.launch(true, joinRequestParams)
        var success = true
        var errorCode = 0
        // success and errorCode drive both the timing report and whether the group is joined.
        when (remoteApiJoin) {
            is ApiResult.ApiSuccess<JoinRoomResponse> -> {
                val joinResponse = remoteApiJoin.data
                controller.eventBus.setGroupIdLike(joinResponse.collect)
                controller.eventBus.setCount(roomId)
                // heartbeat is in seconds: 30 gives a keep-alive every 30000 ms, while 0 or a
                // negative value keeps the 60000 ms default.
                controller.setTimeoutMillis(if (joinResponse.heartbeat > 0L) joinResponse.heartbeat * 1000 else 60000L)
                val s = joinResponse.systemMsg
                if (!s.isNullOrBlank()) {
                    controller.eventBus.getMessages().add(UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_sys_msg), joinResponse.systemMsg))
                }
                // The voice config is immutable: the join answer's channel, key and audio profile
                // replace it.
                val old = controller.state
                // appId and account carry over; a missing key or channel becomes an empty string,
                // and the audio profile is the answer's number when it parses, e.g. "3" gives 3,
                // otherwise the old profile (7 by default).
                controller.state = ShowToastHelper(old.appId, joinResponse.agoraKey ?: "", joinResponse.channelName ?: "",
                    joinResponse.audioModel?.toIntOrNull() ?: old.profile, old.account)
                joinResponse.userInfo?.let { userInfoModel ->
                    val roomUserInfo = userInfoModel.toRoomUserInfo()
                    roomUserInfo.config.pendingNotice = joinResponse.popDialog
                    controller.cacheUserInfo(roomUserInfo)
                    controller.setUserProvider(userInfoModel.copy())
                }
                // The group join below reads the group id back from the controller.
                controller.setGroupId(joinResponse.groupId)
                errorCode = 0
                success = true
            }
            is ApiResult.ApiError<JoinRoomResponse> -> {
                // On error the failure goes to the screens on the main thread and no group is
                // joined.
                errorCode = remoteApiJoin.errorCode
                Analytics.Builder(StringDecoder.decode("DgIXcQsBAwtcMQYKCy4JEw5C=")).build().send()
                controller.sendResEvent(JoinRoomResultSender(roomId, remoteApiJoin))
                success = false
            }
        }
        // Timing report: the nested catches drop any JSON error, so reporting never changes the
        // join's outcome.
        try {
            val jsonObject2 = JSONObject()
            jsonObject.put(StringDecoder.decode("BwYTXg==="), jsonObject2)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            try {
                // millis is the request's duration; the second flag is true past 10000 ms, e.g.
                // 12000 ms gives true and 800 ms false.
                val millis = elapsedRealtime - timerInstance.element
                jsonObject2.put(StringDecoder.decode("GxsKSx0=="), millis)
                jsonObject2.put(StringDecoder.decode("GxsKSwEaAw==="), millis > 10000L)
                jsonObject2.put(StringDecoder.decode("CgAVQRwsGApL="), errorCode)
                // Only a failed join is reported here, with the total time, the room id, the user
                // type and a fixed sub-object of 0, false and -1; a successful join's data travels
                // on to JoinRoomCallback.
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
        // isActive turns false once shutdown cancels the scope, so a join answer arriving after
        // shutdown does not join the group.
        if (success && scope.isActive) {
            val s = controller.groupId
            if (!s.isNullOrBlank()) {
                val imJoinStartTimeMs = SystemClock.elapsedRealtime()
                // Listeners go in before joinGroup, so group events sent once the join takes
                // effect already reach this controller.
                FixPopoverController.registerListenersFor(controller)
                // The IM join's own start time goes to the callback next to the request's start
                // time.
                V2TIMManager.getInstance().joinGroup(controller.groupId, "", JoinRoomCallback(controller, jsonObject, timerInstance, roomId, imJoinStartTimeMs))
            }
        }
    }
}

/**
 * Send callback for IM messages: outcomes are only logged, and only in debug builds.
 */
class ImSendCallback : V2TIMSendCallback<V2TIMMessage> {

    override fun onSuccess(message: V2TIMMessage?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val tag = FixPopoverController.tag
        if (AppConfig2.isDebug()) {
            Logger2.debug(tag, StringDecoder.decode("HBcJSjoKDxoODAc2ExIMFxRd="))
        }
    }

    override fun onError(code: Int, desc: String?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val tag = FixPopoverController.tag
        if (AppConfig2.isDebug()) {
            Logger2.debug(tag, StringDecoder.decodeFormat("HBcJSjoKDxoOAAYBA0sCGw9PDzBUXwhSRUULAghICkcGDhYxDVFPVw===", code, desc))
        }
    }

    override fun onProgress(progress: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }
}

/**
 * The session of the room the user is in (TraceFacade.session). [type] is the room id. It joins the
 * room (request, then the room's IM group), keeps the room's live state ([eventBus]), the voice
 * config ([state]), the users it has seen, the IM group listeners and the keep-alive, and sends the
 * room's requests and IM messages. Work runs in [scope]; results reach the screens through
 * EventDispatcher, on the main thread ([sendResEvent]).
 */
class FixPopoverController(private val roomType: Int) {

    companion object {
        @JvmField
        val tag: String = "FixPopoverController"

        @JvmField
        val TAG: String = tag

        /**
         * SupervisorJob keeps one failed coroutine from cancelling its siblings or the whole
         * scope; launched work runs on the IO dispatcher unless it asks for another.
         */
        @JvmStatic
        fun defaultScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Voice config before a join: only the profile is set, to 7; the join answer supplies the
         * rest.
         */
        @JvmStatic
        fun defaultState(): ShowToastHelper = ShowToastHelper(null, null, null, 7, null)

        /** The attribute-sync callback of the periodic refresh: the changes are already applied. */
        @JvmStatic
        fun asUnit(@Suppress("UNUSED_PARAMETER") synced: Boolean): Unit? = Unit

        /** Sends a custom IM message (a JSON text of the given content type) to the room's group. */
        @JvmStatic
        fun sendCustomMessageFor(controller: FixPopoverController, text: String, contentType: String, toUserId: Int) {
            // With no group yet nothing is sent. The content type goes into the description and
            // the receiver id, as decimal text (42 becomes "42"), into the extension, where
            // RoomMessageListener reads them back.
            val groupId = controller.groupId
            if (groupId.isNullOrBlank()) return
            val manager = V2TIMManager.getMessageManager()
            val message = manager.createCustomMessage(text.toByteArray(), contentType, toUserId.toString().toByteArray())
            // The null receiver with the group id makes it a group message; the callback only logs
            // the outcome.
            manager.sendMessage(message, null, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, ImSendCallback())
        }

        /** Starts the keep-alive: every timeoutMillis the room is asked for its state; a failed group ends the session. */
        @JvmStatic
        fun startHeartbeatFor(controller: FixPopoverController) {
            // Cancelling the previous loop first keeps at most one keep-alive running.
            controller.heartbeatJob?.cancel()
            controller.heartbeatJob = controller.scope.launch {
                while (isActive) {
                    // timeoutMillis is read each round, so a new value from a later join takes
                    // effect after the current delay.
                    delay(controller.timeoutMillis)
                    // Once the connection flag is false the loop hands off to heartbeatCoroutine
                    // and stops; otherwise updateUInfoSend runs and the loop waits again.
                    if (!controller.isConnected()) {
                        heartbeatCoroutine(controller)
                        break
                    }
                    updateUInfoSend(controller)
                }
            }
        }

        /** Reads the group's attributes once and applies them to the live state. */
        @JvmStatic
        suspend fun awaitGroupAttributes(controller: FixPopoverController) {
            val groupId = controller.groupId
            if (groupId.isNullOrBlank()) return
            // Suspends until the SDK calls back; an error resumes with null so nothing is applied,
            // and the isActive check skips resuming a cancelled wait.
            val attributes = suspendCancellableCoroutine<Map<String, String>?> { cont ->
                V2TIMManager.getGroupManager().getGroupAttributes(groupId, null,
                    object : V2TIMValueCallback<Map<String, String>> {
                        override fun onSuccess(value: Map<String, String>?) {
                            if (cont.isActive) cont.resume(value)
                        }

                        override fun onError(code: Int, desc: String?) {
                            if (cont.isActive) cont.resume(null)
                        }
                    })
            }
            if (attributes != null) {
                // The live state is broadcast only when the handler reports a change.
                controller.updateAttributes(attributes) { synced -> if (synced) EventDispatcher.getInstance().broadcastMessage(controller.eventBus) }
            }
        }

        /** Registers the group and message listeners before the group is joined. */
        @JvmStatic
        fun registerListenersFor(controller: FixPopoverController) {
            // Setting the group listener replaces any earlier one; the message listener is removed
            // before it is added so a repeated join does not register it twice.
            V2TIMManager.getInstance().setGroupListener(controller.groupListener)
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(controller.messageListener)
            V2TIMManager.getMessageManager().addAdvancedMsgListener(controller.messageListener)
        }

        @JvmStatic
        fun quitGroup2(controller: FixPopoverController, listener: (Boolean) -> Unit) {
            controller.quitGroup2(listener)
        }
    }

    /** Members who left or were kicked drop out of the user cache. */
    inner class MemberRemovedBus {
        fun publish(userId: Int) {
            // Removing an id that is not cached does nothing.
            users.remove(userId)
        }
    }

    /** Custom messages of the room's group: a kind of RoomMessageRouter's goes through the router, the rest reach the screens as chat messages. */
    inner class RoomMessageListener : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            // Messages for any other group id are ignored, as are messages with no custom element
            // data.
            if (msg == null || msg.groupID != groupId) return
            val data = msg.customElem?.data ?: return
            // kindOf maps the description to a router kind, negative when it names none of the
            // router's kinds.
            val kind = RoomMessageRouter.kindOf(msg.customElem?.description)
            if (kind >= 0) { // on the main thread, where the IM calls back: room messages keep their order with the group's other events
                try {
                    val json = JSONObject(String(data))
                    // A message the router does not take goes to the screens as a chat message;
                    // bad JSON is logged and dropped.
                    if (!router.route(kind, json)) EventDispatcher.getInstance().broadcastChatMessage(json)
                } catch (e: Exception) {
                    Logger2.errorAsyncNoMessage(tag, e)
                }
                return
            }
            // Otherwise the payload counts as a member's chat line when it parses as JSON and
            // holds the sender object.
            val line = try { JSONObject(String(data)) } catch (e: Exception) { null }
            val from = line?.optJSONObject(StringDecoder.decode("CQAIQzsGGQhB="))
            if (line != null && from != null) { // a member's chat line as SendTextRequest sends it: its content type in the description, its receiver in the extension
                // A missing description counts as type "0"; the receiver is the extension parsed
                // as an int, or 0 when missing or not numeric. For type "2" the chat text is the
                // whole line as JSON, for other types one text field of it.
                val type = msg.customElem?.description ?: "0"
                line.put(StringDecoder.decode("AgEAehcfEg==="), type)
                val to = JSONObject().put(StringDecoder.decode("GhsD="), msg.customElem?.extension?.let { String(it).toIntOrNull() } ?: 0)
                val chat = JSONObject().put(RoomMessageRouter.TEXT, if ("2" == type) line.toString() else line.optString(StringDecoder.decode("GxcfWg===")))
                    .put(RoomMessageRouter.USER, from).put(RoomMessageRouter.TO, to).put(RoomMessageRouter.CONTENT, line)
                router.route(RoomMessageRouter.CHAT, chat)
                return
            }
            // Anything else, including a payload that is not JSON, goes to handleGiftMsg, which
            // logs the parse error in that case.
            handleGiftMsg(String(data))
        }

        /** A custom message payload (gift and other room messages) as JSON text. */
        fun handleGiftMsg(payload: String) {
            try {
                val json = JSONObject(payload)
                // The broadcast runs on the main thread through sendResEvent.
                sendResEvent { EventDispatcher.getInstance().broadcastChatMessage(json) }
            } catch (e: Exception) {
                Logger2.errorAsyncNoMessage(tag, e)
            }
        }
    }

    /**
     * The room id, fixed for the controller's life; JoinRoomFlowCoroutine ignores calls for any
     * other id.
     */
    @JvmField
    val type: Int = roomType

    @JvmField
    val eventBus: RoomInfoParam = RoomInfoParam()

    @JvmField
    var state: ShowToastHelper = defaultState()

    /**
     * The send methods launch their work in this scope; shutdown cancels it.
     */
    @JvmField
    val scope: CoroutineScope = defaultScope()

    /**
     * Null until a join succeeds; sending custom messages and reading attributes do nothing, and
     * quitting reports false, while it is null or blank.
     */
    @JvmField
    var groupId: String? = null

    @JvmField
    val memberRemovedBus = MemberRemovedBus()

    @JvmField
    val messageListener = RoomMessageListener()

    /** Hands the room's messages of a kind on (RoomMessageListener). */
    @JvmField
    val router = RoomMessageRouter()

    internal val groupListener = FixPopoverGroupListener(this)
    /**
     * Users seen in the room by id, held in a concurrent map since coroutines on the IO pool write
     * it; joins add, removals and shutdown drop entries.
     */
    private val users = ConcurrentHashMap<Int, RoomUserInfo>()
    /**
     * false makes the keep-alive hand off and stop at its next round; shutdown clears it first.
     */
    @Volatile private var connected = false
    @Volatile private var userProvider: MihaaUserInfo? = null
    /**
     * Keep-alive period in ms; the join answer's heartbeat seconds times 1000 replace this 60000
     * default.
     */
    @Volatile internal var timeoutMillis = 60000L
    /**
     * Set from outside; shutdown cancels whatever job it holds.
     */
    @Volatile private var timeoutJob: Job? = null
    @Volatile internal var heartbeatJob: Job? = null

    fun getType(): Int = type

    fun roomId(): Int = type

    fun getEventBus(): RoomInfoParam = eventBus

    fun getState(): ShowToastHelper = state

    fun getScope(): CoroutineScope = scope

    fun getGroupId(): String? = groupId

    fun setGroupId(value: String?) {
        groupId = value
    }

    fun isConnected(): Boolean = connected

    fun setConnected(value: Boolean) {
        connected = value
    }

    fun getUserProvider(): MihaaUserInfo? = userProvider

    fun setUserProvider(value: MihaaUserInfo?) {
        userProvider = value
    }

    fun setTimeoutMillis(value: Long) {
        timeoutMillis = value
    }

    fun setTimeoutJob(job: Job?) {
        timeoutJob = job
    }

    fun cacheUserInfo(user: RoomUserInfo) {
        users[user.getUserId()] = user
    }

    fun getUserInfo(userId: Int): RoomUserInfo? = users[userId]

    /** Runs [block] in the session's scope on the main thread (screen updates and event broadcasts). */
    fun sendResEvent(block: suspend (CoroutineScope) -> Unit): Job = scope.launch(Dispatchers.Main) { block(this) }

    /** Applies changed group attributes to the live state; [callback] hears whether the room info changed. */
    fun updateAttributes(attributes: Map<String, String>, callback: (Boolean) -> Unit) {
        // Returns at once; the handler runs in the session scope and calls back from there.
        scope.launch { groupAttributesHandler(attributes, callback, this@FixPopoverController) }
    }

    /** Leaves the room's IM group; [listener] hears whether that succeeded. */
    fun quitGroup2(listener: (Boolean) -> Unit) {
        val id = groupId
        // With no group the listener hears false at once, on the calling thread.
        if (id.isNullOrBlank()) {
            listener(false)
            return
        }
        V2TIMManager.getInstance().quitGroup(id, BoolResultCallback(listener))
    }

    /** Joins the room: [text] is the password (or empty). */
    fun sendStringEvent(text: String?) {
        // resultType 0 takes the full join path rather than the failure-only one.
        scope.launch { JoinRoomFlowCoroutine(type, this@FixPopoverController, 0, text).invoke(this) }
    }

    /** Ends the session: leaves the group, drops the listeners and stops all work. */
    fun shutdown() {
        // The flag and both jobs stop first, then the group is left through quitGroup2 with its
        // answer ignored, the listeners come off, and cancelling the scope last also stops any
        // join still waiting for its answer.
        connected = false
        heartbeatJob?.cancel()
        timeoutJob?.cancel()
        quitGroup2 { }
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
        V2TIMManager.getInstance().setGroupListener(null)
        users.clear()
        scope.cancel()
    }

    fun sendTextMessage(toUserId: Int, text: String, contentType: String, mentions: List<@JvmWildcard UserMention>?) {
        // Mentions without a user id are dropped; a null list stays null.
        val ids = mentions?.mapNotNull { it.mihaa_userId }
        scope.launch { SendTextRequest(contentType, text, this@FixPopoverController, toUserId, ids).invoke(this) }
    }

    fun sendUidsEvent(key: String, giftId: Int, count: Int, price: Int, receiverId: Int, mode: Int, flags: Int,
                      page: Int, params: Map<String, Any?>?, pageSize: Int) {
        scope.launch(block = SendGiftRequestCoroutine(this, key, giftId, count, price, receiverId, mode, flags, params, page, pageSize))
    }

    fun sendTripleEvent(gameId: Int, modeId: Int, optionId: Int) {
        scope.launch { SwitchGameCoroutine(this@FixPopoverController, gameId, modeId, optionId).invoke() }
    }

    fun sendTripleState(index: Int, value: Int, locked: Int) {
        scope.launch { disableMicRequest(this@FixPopoverController, index, value, locked) }
    }

    fun sendCurrencyEvent(messageId: Int, value: Int, text: String) {
        scope.launch { SetRoomCharmRequest(this@FixPopoverController, messageId, value, text).invoke(this) }
    }

    fun sendGroupColors(index: Int, red: String, blue: String, text: String) {
        scope.launch { startTimingPkRequest(this@FixPopoverController, index, red, blue, text) }
    }

    @Suppress("UNCHECKED_CAST")
    fun sendStopEvent() {
        scope.launch(block = StopTimingRequestContinuation(null, this) as suspend CoroutineScope.() -> Unit)
    }

    fun sendIndexEvent(userId: Int) {
        scope.launch { delRoleCoroutine(this@FixPopoverController, userId) }
    }

    fun sendCountEvent(userId: Int) {
        scope.launch { AddRoleRequest(this@FixPopoverController, userId).invoke(this) }
    }

    fun sendScoreEvent(userId: Int, roomNumber: Int, place: Int) {
        scope.launch { inviteJoinMicRequest(userId, roomNumber, place) }
    }

    fun dispatchEvent(micIndex: Int, targetId: Int, quitType: Int) {
        scope.launch { QuitMicCoroutine(this@FixPopoverController, micIndex, targetId, quitType).invoke() }
    }

    fun sendTriggerEvent(roomId: Int, userId: Int, micId: Int) {
        scope.launch { LockMicCoroutine(this@FixPopoverController, roomId, userId, micId) }
    }

    fun sendPairUpdate(fromPosition: Int, toPosition: Int) {
        scope.launch(block = SwitchPosRequestCoroutine(this, fromPosition, toPosition))
    }

    fun sendPairEvent(mute: Int, duration: Int) {
        scope.launch { muteRequestRunner(this@FixPopoverController, mute, duration) }
    }

    fun loadData() {
        scope.launch { updateUInfoSend(this@FixPopoverController) }
    }

    fun syncState() {
        scope.launch(block = startCallFansRequest(this))
    }

    fun refreshState() {
        scope.launch(block = cancelCallFansRequest(this))
    }

    fun sendInitEvent() {
        scope.launch { DynamicKeyFetcher(this@FixPopoverController).fetch() }
    }

    /** Speak permission (0 everyone, 1 owner and managers) or 2 to clear the chat screen. */
    fun sendSingleEvent(value: Int) {
        post(RequestParams.INSTANCE.scoreRequest(type, value))
    }

    /** Takes a seat: the user, the seat, and the seat's mode. */
    fun sendStateEvent(userId: Int, seat: Int, extra: Int, mode: Int) {
        post(RequestParams.rangeRequest(type, userId, seat, extra, mode))
    }

    /** Kicks a user out of the room for the picked time. */
    fun updateCountdown(userId: Int, time: Long) {
        scope.launch { KickUserPostCoroutine.post(true, RequestParams.INSTANCE.timeRequest(type, userId, time, 0)) }
    }

    fun sendIntPair(first: Int, second: Int) {
        post(RequestParams.INSTANCE.countRequest(type, first, second))
    }

    fun sendMessageEvent(kind: Int, value: Int, text: String?) {
        post(RequestParams.noteRequest(type, kind, value, text ?: ""))
    }

    fun sendRefresh() {
        post(RequestParams.INSTANCE.levelRequest(type))
    }

    /** Sends a room request; a failed answer is shown through the event dispatcher, as a failed gift is (its code and text). */
    private fun post(params: Map<String, Any?>) {
        // Only failures are handled: the code and message, a null message read as empty, are
        // broadcast as a notice on the main thread with the flag false.
        HttpClient.post(params, object : RequestCallback<ApiResponse2<Any?>> {
            override fun onFailure(code: Int, message: String?, requestId: Int, extra: Any?) {
                sendResEvent { EventDispatcher.getInstance().broadcastNotice(code, message ?: "", false) }
            }
        })
    }
}
