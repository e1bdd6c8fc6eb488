/*
 * Runs a one-to-one chat with a single peer and reports every change to a ChatCallback. It loads
 * the peer's status over HTTP and pages history through the IM SDK. Incoming messages arrive
 * through a listener registered with ImSessionManager. The class also builds custom tip, gift,
 * notice and record messages. Public calls and SDK callbacks mostly hand their work to ThreadPool
 * through postDelayed, so the callback methods run on pool threads. switchPeer resets all per-peer
 * state and sets switching, which blocks incoming messages until a history load succeeds or fails.
 * Custom messages carry a JSON description holding a numeric type code and a JSON data payload,
 * and that code decides how each message is filtered, handled or previewed.
 */
package subarea.filepath.axis.dete.saves

import android.text.TextUtils
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject
import org.nown.ciefq.R
import unnamed.ActivityRouter
import unnamed.ApiResponse2
import unnamed.AppSettings
import unnamed.ChatPrefs
import unnamed.Analytics
import unnamed.CallbackDispatcher
import unnamed.GiftMessage
import unnamed.HttpClient
import unnamed.ImSessionManager
import unnamed.GsonUtils
import unnamed.NetworkUtils
import unnamed.PromptHelper
import unnamed.Record
import unnamed.RequestCallback
import unnamed.ResourceStrings
import unnamed.RoomMemberInfo
import unnamed.StringDecoder
import unnamed.ThreadPool
import unnamed.TimeFormatter
import unnamed.ToastUtil2
import unnamed.UserBadgeUtils
import unnamed.RequestParams
import unnamed.FeedItem
import unnamed.SaveTask
import unnamed.UserSession
import unnamed.UserStatus

/**
 * Holds the state for the current peer: the shown list, the cached status, the newest previewed
 * message and the counters that drive the follow tips.
 */
class ChatMessageManager {
    /**
     * Atomic because switchPeer, the history callbacks and pool tasks all touch it from different
     * threads.
     */
    private val switching = AtomicBoolean(false)
    /**
     * The list the UI shows; every index passed to onItemChanged is a position in it.
     * checkTipStage reads its size, revoke and notifyMessageChanged look entries up in it, and
     * history loading uses it to drop duplicate msgIDs.
     */
    private val messages = ArrayList<V2TIMMessage>()
    /**
     * Numeric id of the chat partner, passed to the SDK as its string form. The value 10000 is
     * treated like a system sender in handleIncoming and shouldSkipMessage.
     */
    private var peerId = 0

    /**
     * Running sum of sortValue times age over gifts sent to this peer; checkGiftProgress sends the
     * follow tip once it reaches 100.
     */
    private var giftTotal = 0L


    /**
     * Receiver for all UI-facing events; each method is called from pool threads or SDK callbacks,
     * not from a fixed thread.
     */
    interface ChatCallback {
        fun onGiftReceived(data: RoomMemberInfo)

        fun onRefresh()
        fun onScrollToBottom()

        /**
         * time is 0 when updateLastMessage finds no preview text, for example a custom message
         * that is not a gift.
         */
        fun onLastMessageUpdated(text: String?, time: Long)

        /**
         * pos indexes the manager's message list.
         */
        fun onItemChanged(pos: Int)
        fun onMessageSent(message: V2TIMMessage)

        /**
         * A null result makes checkGiftProgress and checkTipStage do nothing; relation values 1
         * and 2 also suppress both tips.
         */
        fun getOppositeUserInfo(): FeedItem?

        fun onHistoryLoaded(messages: List<V2TIMMessage>, startRow: Int)

        fun onLoadFinished()
        fun onListChanged()

        /**
         * event is an int read from the payload of a type-1700 message in shouldSkipMessage.
         */
        fun onNotice(msg: V2TIMMessage, event: Int)
    }

    /**
     * All UI notification goes through this single receiver, so setCallback replaces any earlier
     * one.
     */
    private var callback: ChatCallback? = null

    /**
     * Peer status from loadUserStatus; null means not loaded yet or the request failed. isVip
     * reads its status code, and deliverMessage picks a tip from it.
     */
    private var status: UserStatus? = null

    /**
     * A single listener instance, so addMessageListener and removeMessageListener register and
     * unregister the same object.
     */
    private val listener = MessageListener(this)

    /**
     * Shared by every text, image and sound send so SDK results reach SendCallback.
     */
    private val sendCallback = SendCallback(this)

    /**
     * Newest message already shown in the preview; updateLastMessage only replaces it with a
     * strictly newer timestamp. switchPeer resets it to null.
     */
    private var lastMessage: V2TIMMessage? = null


    /**
     * Shared by every history request; it hands the result to onHistoryLoaded with the current
     * peerId.
     */
    private val historyCallback = HistoryLoadCallback(this)

    /**
     * Guards the gift-triggered follow tip so it is sent at most once per peer.
     */
    private val followTipSent = AtomicBoolean(false)

    /**
     * Stage of the message-count tips: 1 waits for 10 messages, 2 waits for 50, and -1 means both
     * tips were sent.
     */
    private val tipStage = AtomicInteger(1)

    /**
     * Returns the live list, not a copy, so callers see every later change and index update.
     */
    fun getMessageList(): List<V2TIMMessage> = messages

    fun setCallback(callBack: ChatCallback) {
        this.callback = callBack
    }

    fun setStatus(value: UserStatus?) {
        status = value
    }

    /**
     * Captures peerId before the request so a response that arrives after a switch is dropped. For
     * example, with a request for peer 5 followed by switchPeer(7), the result for 5 leaves status
     * untouched.
     */
    fun loadUserStatus() {
        val requestedPeerId = peerId
        HttpClient.request(RequestParams.INSTANCE.statusRequest(requestedPeerId), object : RequestCallback<ApiResponse2<UserStatus>> {
            override fun onResult(code: Int, response: ApiResponse2<UserStatus>?, requestCode: Int, extra: Any?) {
                if (peerId == requestedPeerId) {
                    setStatus(response?.data)
                }
            }

            override fun onFailure(code: Int, errMsg: String?, requestCode: Int, extra: Any?) {
                if (peerId == requestedPeerId) {
                    setStatus(null)
                }
            }
        })
    }

    /**
     * Resets all per-peer counters and the preview before setting switching, then starts the
     * status request for the new peer.
     */
    fun switchPeer(peerId: Int) {
        this.peerId = peerId
        lastMessage = null
        tipStage.set(1)
        followTipSent.set(false)
        giftTotal = 0L
        // While this flag is set, handleIncoming ignores every incoming message; onHistoryLoaded
        // or a failed history load clears it.
        switching.set(true)
        loadUserStatus()
    }

    /**
     * When status is missing, this starts a reload but still answers from the default code 1000,
     * so a send made before the status arrives takes the VIP path. Any loaded code other than 1000
     * answers false.
     */
    fun isVip(): Boolean {
        if (status == null) {
            loadUserStatus()
        }
        return (status?.getStatusCode() ?: 1000) == 1000
    }

    /**
     * Must be paired with removeMessageListener, since ImSessionManager keeps the listener
     * registered until then.
     */
    fun addMessageListener() {
        ImSessionManager.getInstance().addListener(listener)
    }

    fun removeMessageListener() {
        ImSessionManager.getInstance().removeListener(listener)
    }

    /**
     * Queues a SaveTask built with argument 0 on ThreadPool.
     */
    fun loadLatest() {
        postDelayed(0, SaveTask(this, 0))
    }

    /**
     * Same as loadLatest but with argument 1.
     */
    fun loadMore() {
        postDelayed(0, SaveTask(this, 1))
    }

    /**
     * Runs loadHistoryTask on the pool; list supplies the anchor message and count caps the page
     * size.
     */
    fun loadHistory(startSeq: Int, count: Int, list: List<V2TIMMessage>?) {
        postDelayed(0, Runnable { loadHistoryTask(list, startSeq, count, this) })
    }

    /**
     * Sends nothing directly; the text first goes through PromptHelper.check in sendText.
     */
    fun sendMessageWithSender(oppositeUserInfo: FeedItem, text: String) {
        sendText(oppositeUserInfo, text)
    }

    /**
     * Defers sendClockIn to ThreadPool.
     */
    fun sendCheckIn(wbgClockInRes: Record) {
        postDelayed(0, Runnable { sendClockInMessage(wbgClockInRes, this) })
    }

    /**
     * A null result from ImSessionManager ends the call and posts nothing to the UI.
     */
    private fun sendClockIn(message: Record) {
        val clockInMessage = ImSessionManager.getInstance().sendCheckInMessage(message) ?: return
        sendMessage2(clockInMessage)
    }

    fun clearHistory() {
        postDelayed(0, Runnable { doNothing() })
    }

    /**
     * Adds this gift to the total and, once the total reaches 100 for a peer whose relation is not
     * 1 or 2, sends a type-1 follow tip. For example, a gift with sortValue 40 and age 3 adds 120
     * and crosses the threshold at once.
     */
    private fun checkGiftProgress(data: RoomMemberInfo) {
        if (followTipSent.get()) return
        giftTotal += (data.sortValue * data.age)
        if (giftTotal < 100) return

        val user = callback?.getOppositeUserInfo() ?: return

        when (user.getRelation()) {
            1, 2 -> return
        }

        // The flag is set only after the relation check, so gifts to a peer with relation 1 or 2
        // keep adding to the total without sending anything. Once set, it is cleared only by
        // switchPeer, so the tip goes out at most once per peer.
        followTipSent.set(true)

        // Any failure while building or sending is swallowed. The tip goes straight through the
        // SDK with no callback, so it skips sendMessage2 and the UI is not told.
        runCatching {
            val message = createTipMessage(
                type = 1,
                text = ResourceStrings.getString(R.string.mihaa_chat_follow_tip_2)
            )
            if (message != null) {
                V2TIMManager.getMessageManager().sendMessage(
                    message, peerId.toString(), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null
                )
            }
        }
    }

    /**
     * Sends a count-based follow tip after a send or a shown incoming message. For example, with
     * 12 messages at stage 1 it moves to stage 2 and sends a type-0 tip; once the list reaches 50
     * at stage 2 it moves to -1 and sends a type-2 tip.
     */
    private fun checkTipStage() {
        if (tipStage.get() <= 0) return

        val user = callback?.getOppositeUserInfo() ?: return

        when (user.getRelation()) {
            1, 2 -> return
        }

        val currentSize = messages.size
        val currentStage = tipStage.get()

        // Only one branch runs per call, so a list that jumps from 9 to 60 messages sends the
        // stage-1 tip now and the stage-2 tip on the next call.
        when {
            currentSize >= 10 && currentStage == 1 -> {
                // The stage advances before the message is built, so a failed build does not retry
                // the same tip.
                tipStage.set(2)
                val message = createTipMessage(
                    type = 0,
                    text = ResourceStrings.getString(R.string.mihaa_chat_follow_tip_1)
                ) ?: return
                sendMessage2(message)
            }

            currentSize >= 50 && currentStage == 2 -> {
                tipStage.set(-1)
                val message = createTipMessage(
                    type = 2,
                    text = ResourceStrings.getString(R.string.mihaa_chat_follow_tip_3)
                ) ?: return
                sendMessage2(message)
            }
        }
    }

    /**
     * Does not send through the SDK. It only posts onMessageSent and onRefresh for the message to
     * the callback on the pool.
     */
    fun sendMessage2(msg: V2TIMMessage) {
        postDelayed(0, Runnable { notifyMessageSent(msg) })
    }

    /**
     * Builds a local custom message whose description carries type 203 and whose data holds the
     * text and the subtype. The subtype is stored under the same encoded key as the description's
     * type. Any throwable yields null.
     */
    private fun createTipMessage(type: Int, text: String): V2TIMMessage? {
        return try {
            val envelope = JSONObject()
            envelope.put(StringDecoder.decode("GwsXSw==="), 203)
            val data = JSONObject()
            data.put(StringDecoder.decode("GxcfWg==="), text)
            data.put(StringDecoder.decode("GwsXSw==="), type)
            V2TIMManager.getMessageManager().createCustomMessage(
                data.toString().toByteArray(), envelope.toString(), null
            )
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Defers to sendTipMessage, which sends through ImSessionManager.sendSoundMessage.
     */
    fun sendTip(type: Int, text: String?) {
        postDelayed(0, Runnable { sendTipMessage(this, type, text) })
    }

    /**
     * Waits one second, then looks up the message id stored for key and posts that message if the
     * SDK finds it.
     */
    private fun scheduleSync(key: Int) {
        postDelayed(1000L, Runnable { findMessagesByKey(key, this) })
    }

    /**
     * Throttles a type-110 message using the stored time. Both the stored and the current value
     * must parse as integers, and the greeting is skipped while their difference is 3 or less; for
     * example, 1205 against a stored 1203 gives 2 and skips.
     */
    private fun sendGreeting() {
        val pref = ChatPrefs.Shared.getInstance()
        val lastTime = pref.getGreetingTime()
        val now = TimeFormatter.formatHourMinute(System.currentTimeMillis())
        if (!TextUtils.isEmpty(lastTime) && now!!.toInt() - lastTime!!.toInt() <= 3) return

        // The greeting is built only when NetworkUtils reports inactive, and the time is stored
        // before building, so a failed build still throttles.
        if (!NetworkUtils.isActive()) {
            pref.setGreetingTime(now)
            runCatching {
                val envelope = JSONObject()
                envelope.put(StringDecoder.decode("GwsXSw==="), 110)

                val message = V2TIMManager.getMessageManager().createCustomMessage(
                    JSONObject().toString().toByteArray(), envelope.toString(), null
                )

                if (message != null) {
                    // Marks the legacy form of the message as sent by the local user before it is
                    // posted to the UI.
                    convertToClientMessage(message)?.setIsMessageSender(true)
                    sendMessage2(message)
                }
            }
        }
    }

    /**
     * In the VIP case the message only goes to the UI; otherwise deliverMessage also updates the
     * preview and may show a status-based tip. sendCallback receives the SDK outcome in both
     * cases.
     */
    private fun sendFollowMessage(sender: FeedItem, text: String?, sync: Boolean) {
        val isVip = isVip()
        val message = ImSessionManager.getInstance()
            .sendTextMessageWithExtra(false, sender, peerId, text, sendCallback, isVip)
            ?: return

        if (isVip) sendMessage2(message) else deliverMessage(message)
    }

    /**
     * Sends the picture after a 100 ms delay on the pool.
     */
    fun sendPicture(picture: File) {
        postDelayed(100L, Runnable { sendPictureNow(this, picture) })
    }

    /**
     * Uses the file's absolute path; the VIP and non-VIP handling matches sendFollowMessage.
     */
    private fun sendPictureNow(file: File) {
        val isVip = isVip()
        val message = ImSessionManager.getInstance()
            .sendImageMessage(file.absolutePath, peerId, sendCallback, isVip)
            ?: return

        if (isVip) sendMessage2(message) else deliverMessage(message)
    }

    /**
     * The checked text is sent only when the check reports false and the follow-up confirm then
     * calls back; a true result sends nothing here.
     */
    private fun sendText(sender: FeedItem, text: String) {
        PromptHelper.check(text) { checkedText, sync -> onFollowCheckResult(this, sender, checkedText, sync) }
    }

    /**
     * Uses the same VIP branching as the other sends, with type and text passed to
     * sendSoundMessage.
     */
    private fun sendTipMessage(type: Int, text: String?) {
        val isVip = isVip()
        val message = ImSessionManager.getInstance()
            .sendSoundMessage(peerId, type, text, sendCallback, isVip)
            ?: return

        if (isVip) sendMessage2(message) else deliverMessage(message)
    }

    /**
     * Builds a type-201 gift message and inserts it into local storage as sent from this user to
     * the peer. The UI is told only when that insert succeeds. checkGiftProgress runs right after
     * the insert is requested, without waiting for it, but a throw earlier in the block skips it.
     */
    fun sendGift(mOppositeUserInfo: FeedItem, giftItem: RoomMemberInfo) {
        runCatching {
            val envelope = JSONObject()
            envelope.put(StringDecoder.decode("GwsXSw==="), 201)
            val giftMessage = GiftMessage()
            giftMessage.setSenderId(UserSession.getUserId())
            giftMessage.setRoomName(giftItem.roomName)
            giftMessage.setReceiverId(peerId)
            giftMessage.setExtra(giftItem.extra)
            giftMessage.setAge(giftItem.age)
            giftMessage.setDisplayName(mOppositeUserInfo.getDisplayName())
            giftMessage.setRemark(giftItem.remark)
            val message = V2TIMManager.getMessageManager().createCustomMessage(
                GsonUtils.toJson(giftMessage).toByteArray(), envelope.toString(), null
            )
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
                message,
                peerId.toString(),
                "" + UserSession.getUserId(),
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(message: V2TIMMessage?) {
                        val safeMessage = message ?: return
                        sendMessage2(safeMessage)
                    }

                    override fun onError(code: Int, desc: String) {}
                })
            checkGiftProgress(giftItem)
        }
    }

    /**
     * Type 1901 carries its text in the description rather than the data. A null message from the
     * SDK throws at the non-null assertion and is printed, not posted.
     */
    fun sendFriendLimitTip() {
        try {
            val envelope = JSONObject()
            envelope.put(StringDecoder.decode("GwsXSw==="), 1901)
            envelope.put(StringDecoder.decode("GxcfWg==="), ResourceStrings.getString(R.string.mihaa_friend_limit))
            val message = V2TIMManager.getMessageManager().createCustomMessage(
                JSONObject().toString().toByteArray(),
                envelope.toString(),
                null
            )
            sendMessage2(message!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type 1900 notice whose text is formatted with the peer's noble level, or 1 when status is
     * missing.
     */
    private fun sendUpgradeTip() {
        try {
            val data = JSONObject()
            data.put(StringDecoder.decode("GwsXSw==="), 1900)
            data.put(
                StringDecoder.decode("GxcfWg==="),
                UserBadgeUtils.formatSafe(
                    ResourceStrings.getString(R.string.mihaa_upgrade_noble_tips),
                    status?.getNobleLevel() ?: 1
                )
            )
            val message = V2TIMManager.getMessageManager().createCustomMessage(
                JSONObject().toString().toByteArray(),
                data.toString(),
                null
            )
            sendMessage2(message!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Type-610 message with the level in its data; any failure, including a null message, is
     * swallowed.
     */
    fun sendLevelUp(level: Int) {
        runCatching {
            val envelope = JSONObject()
            envelope.put(StringDecoder.decode("GwsXSw==="), 610)
            val data = JSONObject()
            data.put(StringDecoder.decode("AxcRSwI=="), level)
            val message = V2TIMManager.getMessageManager().createCustomMessage(
                data.toString().toByteArray(), envelope.toString(), null
            )
            sendMessage2(message!!)
        }
    }

    /**
     * Stores a type-605 message locally, then posts it and scrolls to the bottom only if the
     * insert succeeds.
     */
    fun insertLocalRecord() {
        runCatching {
            val envelope = JSONObject()
            envelope.put(StringDecoder.decode("GwsXSw==="), 605)
            val message = V2TIMManager.getMessageManager().createCustomMessage(
                JSONObject().toString().toByteArray(), envelope.toString(), null
            )
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(
                message,
                peerId.toString(),
                UserSession.getUserId().toString(),
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(currentMessage: V2TIMMessage?) {
                        currentMessage?.let {
                            sendMessage2(it)
                            callback?.onScrollToBottom()
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                    }
                })
        }
    }

    /**
     * Sends a type-203 tip with subtype 3 straight to the peer. Subtype 3 is one of the two
     * subtypes that handleIncoming keeps visible.
     */
    private fun sendFollowedTipNow() {
        runCatching {
            val envelope = JSONObject()
            envelope.put(StringDecoder.decode("GwsXSw==="), 203)
            val data = JSONObject()
            data.put(StringDecoder.decode("GxcfWg==="), ResourceStrings.getString(R.string.mihaa_chat_follow_you_tip))
            data.put(StringDecoder.decode("GwsXSw==="), 3)
            val message = V2TIMManager.getMessageManager().createCustomMessage(
                data.toString().toByteArray(), envelope.toString(), null
            )
            V2TIMManager.getMessageManager().sendMessage(
                message, peerId.toString(), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null
            )
        }
    }

    /**
     * Returns null when ImSessionManager cannot convert the message; deliverMessage and the
     * history sort depend on that.
     */
    private fun convertToClientMessage(message: V2TIMMessage): Message? =
        ImSessionManager.toLegacyMessage(message)

    /**
     * Static bridges that let pool tasks and lambdas reach private members of a given manager.
     */
    companion object {

        private fun doNothing() {
        }

        /** The latest load's and the older load's tasks (SaveTask). */
        @JvmStatic
        fun runScheduledAction(chat: ChatMessageManager) = clearPromptFlagsAsync(chat)

        @JvmStatic
        fun runFallbackAction(chat: ChatMessageManager) = sendFollowedTipNow(chat)

        /** The clear-history task's body (StartupTask runs it): nothing to do. */
        @JvmStatic
        fun doNothingAsync() = doNothing()

        // The sync flag is passed on but does not change how sendFollowMessage sends.
        private fun sendFollowMessage(chat: ChatMessageManager, sender: FeedItem, text: String?, sync: Boolean) {
            chat.sendFollowMessage(sender, text, sync)
        }

        /** The follow send's check (SaveFunction mode 0) and send (mode 1). */
        @JvmStatic
        fun checkFollowPrompt(chat: ChatMessageManager, sender: FeedItem, text: String?, sync: Boolean?): Any = onFollowCheckResult(chat, sender, text, sync)

        @JvmStatic
        fun sendFollowMessageAsync(chat: ChatMessageManager, sender: FeedItem, text: String?, sync: Boolean): Any = sendFollowMessage(chat, sender, text, sync)

        private fun sendPictureNow(chat: ChatMessageManager, file: File) {
            chat.sendPictureNow(file)
        }

        private fun sendTipMessage(chat: ChatMessageManager, type: Int, text: String?) {
            chat.sendTipMessage(type, text)
        }

        private fun sendClockInMessage(message: Record, chat: ChatMessageManager) {
            chat.sendClockIn(message)
        }

        private fun sendFollowedTipNow(chat: ChatMessageManager) {
            chat.sendFollowedTipNow()
        }

        // sync must not be null. When it is false, the text goes to PromptHelper.confirm, whose
        // callback sends the confirmed text.
        private fun onFollowCheckResult(
            chat: ChatMessageManager,
            sender: FeedItem,
            text: String?,
            sync: Boolean?
        ) {
            if (!sync!!) {
                PromptHelper.confirm(text) { confirmedText, confirmed ->
                    sendFollowMessage(chat, sender, confirmedText, confirmed)
                }
            }
        }

        // Without a stored message id for key it does nothing; otherwise HistoryCallback posts the
        // first message the SDK finds.
        private fun findMessagesByKey(key: Int, chat: ChatMessageManager) {
            val messageId = AppSettings.RewardStatusInstance.getInstance().getSyncMessageId(key) ?: return
            V2TIMManager.getMessageManager().findMessages(
                listOf(messageId), HistoryCallback(chat)
            )
        }

        private fun loadHistoryTask(
            messages: List<V2TIMMessage?>?,
            startSeq: Int,
            count: Int,
            chat: ChatMessageManager
        ) {
            // Anchor on the first text, image or sound message of the given list
            val lastMessage = messages?.firstOrNull { message ->
                message != null && (message.elemType == 1 || message.elemType == 4 || message.elemType == 3)
            }
            // startSeq is passed to the option as its user id string, count limits the page, and
            // the anchor may be null when the list is null or has no matching element type.
            val options = V2TIMMessageListGetOption()
            options.setUserID(startSeq.toString())
            options.setCount(count)
            options.setGetType(3)
            options.setLastMsg(lastMessage)
            V2TIMManager.getMessageManager().getHistoryMessageList(options, chat.historyCallback)
        }

        private fun updateLastMessageTask(chat: ChatMessageManager, message: V2TIMMessage) {
            chat.updateLastMessage(message)
        }

        @JvmStatic
        fun applyLastMessage(chat: ChatMessageManager, message: V2TIMMessage) = updateLastMessageTask(chat, message)

        @JvmStatic
        fun postMessageSent(chat: ChatMessageManager, message: V2TIMMessage) = chat.notifyMessageSent(message)

        // Sets localCustomInt to 1 on every type-203 message and refreshes every row that has a
        // custom element. A description that is not JSON stops the loop for all later messages,
        // because runCatching wraps the whole loop.
        private fun clearPromptFlagsAsync(chat: ChatMessageManager) {
            runCatching {
                chat.messages.forEachIndexed { index, message ->
                    val envelope = message.customElem ?: return@forEachIndexed
                    val data = JSONObject(envelope.description)
                    if (data.optInt(StringDecoder.decode("GwsXSw===")) == 203) {
                        message.localCustomInt = 1
                    }
                    chat.callback?.onItemChanged(index)
                }
            }
        }
    }

    /**
     * Only the first message found is posted, then the list is scrolled to the bottom; errors are
     * ignored.
     */
    class HistoryCallback(private val chat: ChatMessageManager) : V2TIMValueCallback<List<V2TIMMessage>> {

        override fun onSuccess(list: List<V2TIMMessage>?) {
            if (list != null && list.isNotEmpty()) {
                val message = list[0]
                chat.sendMessage2(message)
                chat.callback?.onScrollToBottom()
            }
        }

        override fun onError(code: Int, desc: String?) {
        }
    }

    /**
     * Handles send results from the IM SDK for text, image and sound sends.
     */
    class SendCallback(private val chat: ChatMessageManager) : V2TIMSendCallback<V2TIMMessage> {

        override fun onError(code: Int, s: String) {
            // Refreshes the last row first, whatever the code.
            chat.callback?.onItemChanged(chat.messages.size - 1)
            // 120403 posts the upgrade tip, 120405 the friend-limit tip, and 120433 shows a toast;
            // each case except 120405 also records an analytics event.
            when (code) {
                120403 -> {
                    chat.sendUpgradeTip()
                    CallbackDispatcher.addDecodedParam(
                        "h8bFy8HjkMOnhNPCgsnimtGd=",
                        Analytics.Builder(StringDecoder.decode("DgIXcR0KGQpjEA46ABAGHg===")),
                        StringDecoder.decode("HRcGXQEB=")
                    )
                }

                120405 -> chat.sendFriendLimitTip()
                120433 -> {
                    ToastUtil2.show(
                        ActivityRouter.getTopActivity(),
                        ResourceStrings.getString(R.string.mihaa_noble_privacy_tip)
                    )
                    CallbackDispatcher.addDecodedParam(
                        "h9DMyOXmntW/=",
                        Analytics.Builder(StringDecoder.decode("DgIXcR0KGQpjEA46ABAGHg===")),
                        StringDecoder.decode("HRcGXQEB=")
                    )
                }

                else -> CallbackDispatcher.addDecodedParam(
                    "iM/2ydXz=",
                    Analytics.Builder(StringDecoder.decode("DgIXcR0KGQpjEA46ABAGHg===")),
                    StringDecoder.decode("HRcGXQEB=")
                )
            }
        }

        override fun onProgress(progress: Int) {

        }

        /**
         * Moves the follow-up work off the SDK callback thread onto the pool.
         */
        override fun onSuccess(message: V2TIMMessage?) {
            if (message == null) return
            chat.postDelayed(0, Runnable { handleSendSuccess(chat, message) })
        }

        companion object {
            /**
             * Runs in order: refresh the row if present, maybe send the greeting, advance the tip
             * stage, then update the preview.
             */
            private fun handleSendSuccess(chat: ChatMessageManager, message: V2TIMMessage) {
                chat.notifyMessageChanged(message)
                chat.sendGreeting()
                chat.checkTipStage()
                chat.updateLastMessage(message)
            }

            @JvmStatic
            fun handleSendSuccessAsync(chat: ChatMessageManager, message: V2TIMMessage) = handleSendSuccess(chat, message)
        }
    }

    /**
     * Finds the row with indexOf; a message not in the list produces no event.
     */
    private fun notifyMessageChanged(message: V2TIMMessage) {
        val position = messages.indexOf(message)
        if (position != -1) callback?.onItemChanged(position)
    }

    /**
     * A message that cannot be converted is dropped before any UI event. The preview update runs
     * as a separate pool task, so it may finish after the status tip below.
     */
    private fun deliverMessage(message: V2TIMMessage) {
        convertToClientMessage(message) ?: return
        sendMessage2(message)
        postDelayed(0, Runnable { updateLastMessageTask(this, message) })

        // Codes 1002 and 1003 post tips, and 1004 and 1005 show toasts; null status or any other
        // code adds nothing.
        when (status?.getStatusCode()) {
            1002 -> sendUpgradeTip()
            1003 -> sendFriendLimitTip()
            1004 -> ToastUtil2.show(
                ActivityRouter.getTopActivity(),
                ResourceStrings.getString(R.string.mihaa_be_black_list_msg)
            )

            1005 -> ToastUtil2.show(
                ActivityRouter.getTopActivity(),
                ResourceStrings.getString(R.string.mihaa_black_list_msg)
            )
        }
    }

    /**
     * onMessageSent always comes before onRefresh.
     */
    private fun notifyMessageSent(message: V2TIMMessage) {
        callback?.onMessageSent(message)
        callback?.onRefresh()
    }

    /**
     * Swaps the matching entry for a revoke placeholder in place, so the other rows keep their
     * positions; an unknown id does nothing.
     */
    private fun revokeMessageNow(id: String?) {

        val index = messages.indexOfFirst { it.msgID == id }.takeIf { it >= 0 } ?: return


        messages[index] = ImSessionManager.getInstance().messageCache.createRevokeMessage()
        if (index == messages.size - 1) {
            // The placeholder's own preview would be empty, which keeps the revoked text.
            callback?.onLastMessageUpdated(ResourceStrings.getString(R.string.mihaa_revoked_tip), lastMessage?.timestamp ?: 0L)
        }
        callback?.onItemChanged(index)
    }

    /**
     * Returns true only for deletable types from a system sender and for types 203, 205 and 1200.
     * Every other message is kept, though some types trigger side effects first. A description
     * that is not valid JSON throws, and onHistoryLoaded then drops that message.
     */
    @Throws(JSONException::class)
    private fun shouldSkipMessage(peerId: Int, message: V2TIMMessage): Boolean {
        val envelope = message.customElem ?: return false
        val description = envelope.description ?: return false
        val msgType = JSONObject(description).optInt(StringDecoder.decode("GwsXSw==="))

        if ((peerId == 10000 || isFromSystem(message)) &&
            ImSessionManager.getInstance().isDeletableType(msgType)
        ) {
            return true
        }

        if ((msgType == 203 || msgType == 205) || msgType == 1200) {
            return true
        }

        val data = envelope.data ?: return false
        val content = JSONObject(String(data, StandardCharsets.UTF_8))

        // All later side effects apply only to messages from the peer, so the user's own messages
        // never fire notices or gift effects.
        if (message.isSelf) return false

        // A localCustomInt of 3 suppresses the event, so a marked message does not fire
        // onNotice again on reload.
        if (msgType == 1700 && message.localCustomInt != 3) {
            val value = content.optInt(StringDecoder.decode("DhETZwo=="))
            callback?.onNotice(message, value)
            return false
        }

        when (msgType) {
            602, 603 -> {
                if (message.localCustomInt != 0) return false
                // timestamp is in seconds while 86400000 is one day in milliseconds. For example,
                // a message from 25 hours ago gets localCustomInt 3, and one from 2 hours ago is
                // left alone.
                if (System.currentTimeMillis() - message.timestamp * 1000 < 86400000L) return false
                message.localCustomInt = 3
                return false
            }

            201 -> {
                // Only unread gifts with a detail value trigger the gift effect, so reloading read
                // gifts replays nothing.
                if (message.isRead) return false

                val giftMessage =
                    GsonUtils.fromJson(content.toString(), GiftMessage::class.java)

                if (!TextUtils.isEmpty(giftMessage.getDetail())) {
                    val member = RoomMemberInfo()
                    member.effectUrl = giftMessage.getDetail()
                    member.effectData = giftMessage.getExtra()
                    member.effectType = giftMessage.getPriority()
                    member.userName = giftMessage.getLabel()
                    member.userId = giftMessage.getPoints()
                    callback?.onGiftReceived(member)
                }
                return false
            }
        }
        return false
    }

    /**
     * Drops messages while switching, and drops messages not from the current peer unless the peer
     * or the sender is 10000. Custom messages are then filtered or rewritten by type code before
     * the rest are shown.
     */
    private fun handleIncoming(message: V2TIMMessage, sync: Boolean) {
        if (switching.get()) return
        if (peerId != 10000 && !isFromSystem(message) && !message.sender.equals(peerId.toString())) return

        // pending becomes null for control messages that are not shown in the list
        var pending: V2TIMMessage? = message
        if (message.customElem != null) {
            // If the custom JSON fails to parse, runCatching ends the block with pending still
            // set, so the raw message is shown anyway.
            runCatching {
                val description = message.customElem.description
                val msgType = JSONObject(description).optInt(StringDecoder.decode("GwsXSw==="))
                if ((peerId == 10000 || isFromSystem(message)) &&
                    ImSessionManager.getInstance().isDeletableType(msgType)
                ) return

                val envelope = message.customElem as V2TIMCustomElem
                val content = String(envelope.data, StandardCharsets.UTF_8)
                val customContent = JSONObject(content)
                when (msgType) {
                    201 -> {
                        val giftMessage =
                            GsonUtils.fromJson(customContent.toString(), GiftMessage::class.java)
                        if (giftMessage != null && !TextUtils.isEmpty(giftMessage.getDetail())) {
                            val member = RoomMemberInfo()
                            member.effectUrl = giftMessage.getDetail()
                            member.effectData = giftMessage.getExtra()
                            member.effectType = giftMessage.getPriority()
                            member.userName = giftMessage.getLabel()
                            member.userId = giftMessage.getPoints()
                            callback?.onGiftReceived(member)
                        }
                    }

                    203 -> {
                        val action = customContent.optInt(StringDecoder.decode("GwsXSw==="), -1)
                        callback?.onListChanged()
                        // Subtypes other than 3 and 1 are hidden; for example, the subtype-0 tip
                        // from checkTipStage refreshes the list but is not appended.
                        if (action != 3 && action != 1) pending = null
                    }

                    205 -> pending = null

                    602 -> {
                        if (customContent.has(StringDecoder.decode("HRcT="))) {
                            callback?.onListChanged()
                        }
                    }

                    // Replaces the incoming message with a locally built type-204 message carrying
                    // its text; only the replacement is shown and previewed.
                    1200 -> {
                        val text = customContent.optString(StringDecoder.decode("AgEA="))
                        val customPayload = JSONObject()
                        customPayload.put(StringDecoder.decode("GwsXSw==="), 204)
                        val customData = JSONObject()
                        customData.put(StringDecoder.decode("GxcfWg==="), text)
                        val responseMessage = V2TIMManager.getMessageManager().createCustomMessage(
                            customData.toString().toByteArray(), customPayload.toString(), null
                        )
                        pending = responseMessage
                    }

                    606 -> {
                        val localValue = customContent.optInt(StringDecoder.decode("HRcT="))
                        customContent.optInt(StringDecoder.decode("CQAIQzEaHgo=="))
                        customContent.optInt(StringDecoder.decode("Gx04WwcL="))
                        val recordKey = customContent.optInt(StringDecoder.decode("DgEMcQcL="))
                        // A value of 1 also schedules the one-second lookup of the synced message
                        // for this key.
                        if (localValue == 1) scheduleSync(recordKey)

                        callback?.onListChanged()

                        // Copies the value onto the local request message stored for this key, if
                        // it is in the list, and refreshes that row.
                        val targetId = AppSettings.RewardStatusInstance.getInstance().getRequestMessageId(recordKey)
                        val target = messages.firstOrNull { it.msgID == targetId }
                        if (target != null) {
                            target.localCustomInt = localValue
                            callback?.onItemChanged(messages.indexOf(target))
                        }
                        pending = null
                    }

                    607 -> {
                        customContent.optInt(StringDecoder.decode("CQAIQzEaHgo=="))
                        val localValue = customContent.optInt(StringDecoder.decode("HRcT="))
                        customContent.optInt(StringDecoder.decode("Gx04WwcL="))
                        val recordKey = customContent.optInt(StringDecoder.decode("DgEMcQcL="))

                        callback?.onListChanged()

                        // Same as type 606 but targets the stored reply message and never
                        // schedules a sync.
                        val targetId = AppSettings.RewardStatusInstance.getInstance().getReplyMessageId(recordKey)
                        val target = messages.firstOrNull { it.msgID == targetId }
                        if (target != null) {
                            target.localCustomInt = localValue
                            callback?.onItemChanged(messages.indexOf(target))
                        }
                        pending = null
                    }

                    else -> {}
                }
            }
        }

        // Shown messages advance the tip stage before the preview update and the UI post.
        pending?.let {
            checkTipStage()
            updateLastMessage(it)
            sendMessage2(it)
        }
    }

    /**
     * Clears switching first, then keeps messages whose status is not 4, that shouldSkipMessage
     * lets through and whose msgID is not already listed. If none remain, it only ends the loading
     * state.
     */
    private fun onHistoryLoaded(peerId: Int, history: List<V2TIMMessage>?) {
        switching.set(false)
        val filtered = ArrayList<V2TIMMessage>()
        history?.filter { it.status != 4 }?.forEach { message ->
            runCatching {
                if (shouldSkipMessage(peerId, message)) return@runCatching
                if (messages.none { it.msgID == message.msgID }) filtered.add(message)
            }
        }
        if (filtered.isEmpty()) {
            callback?.onLoadFinished()
            return
        }

        // Sorts by the legacy clientTime; a failed conversion gives null, which compareValues
        // orders before any time.
        filtered.sortWith { first, second ->
            val firstTime = convertToClientMessage(first)?.clientTime
            val secondTime = convertToClientMessage(second)?.clientTime
            compareValues(firstTime, secondTime)
        }

        // Only an empty list takes the preview from history; after sorting, the last element is
        // the newest.
        if (messages.isEmpty()) updateLastMessage(filtered.last())

        val insertStart = filtered.lastIndex
        // For example, with 11 listed messages (lastIndex 10) and 4 loaded, insertStart is 3 and
        // 10 - 3 = 7 is above 3, so the row is 5; otherwise the row is insertStart.
        val scrollRow =
            if (messages.lastIndex - insertStart > 3) insertStart + 2 else insertStart
        callback?.onHistoryLoaded(filtered, scrollRow)
        callback?.onLoadFinished()
    }


    /**
     * Receives history pages from the SDK for historyCallback.
     */
    class HistoryLoadCallback(private val chat: ChatMessageManager) :
        V2TIMValueCallback<List<V2TIMMessage>> {

        /**
         * A failed load ends the loading state and clears the switching flag.
         */
        override fun onError(i: Int, s: String?) {
            chat.switching.set(false)
            chat.callback?.onLoadFinished()
        }

        /**
         * Hands the page to the pool rather than processing it on the SDK callback thread.
         */
        override fun onSuccess(messages: List<V2TIMMessage>?) {
            chat.postDelayed(0, Runnable { deliverHistoryNow(this, chat, messages) })
        }

        companion object {
            private fun deliverHistoryNow(
                host: HistoryLoadCallback,
                chat: ChatMessageManager,
                messages: List<V2TIMMessage>?
            ) {

                // Exceptions from onHistoryLoaded or the callbacks are dropped here; switching has
                // already been cleared at its first step.
                runCatching {
                    chat.onHistoryLoaded(chat.peerId, messages)
                }
            }
        }
    }

    /**
     * Posts each SDK event to the pool before touching the message list.
     */
    class MessageListener(private val chat: ChatMessageManager) :
        ImSessionManager.ChatMessageListener {
        override fun onGroupIdChanged(value: String?) {
            super.onGroupIdChanged(value)

            // The value passed to onGroupIdChanged is treated as a message id and revoked.
            chat.postDelayed(0, Runnable { revokeMessageNow(chat, value) })
        }

        override fun onMessagesReceived(messages: List<V2TIMMessage>?, sync: Boolean) {
            // Every message of the batch is handled in order.
            val batch = messages ?: return
            chat.postDelayed(0, Runnable { batch.forEach { handleIncomingNow(chat, it, sync) } })

        }

        companion object {
            private fun handleIncomingNow(
                chat: ChatMessageManager,
                message: V2TIMMessage,
                sync: Boolean
            ) {
                chat.handleIncoming(message, sync)
            }

            private fun revokeMessageNow(
                chat: ChatMessageManager,
                msgId: String?
            ) {
                chat.revokeMessageNow(msgId)
            }
        }

    }

    /**
     * Updates the preview only for strictly newer messages, so an equal timestamp keeps the
     * current one. lastMessage is replaced even when the resulting text is empty.
     */
    private fun updateLastMessage(candidate: V2TIMMessage) {
        if (candidate.timestamp > (lastMessage?.timestamp ?: -1L)) {
            lastMessage = candidate
            var timestamp: Long

            val messageText: String? = when {
                // Status 6 shows the revoked text ahead of any element type.
                candidate.status == 6 -> {
                    timestamp = candidate.timestamp
                    ResourceStrings.getString(R.string.mihaa_revoked_tip)
                }

                candidate.textElem != null -> {
                    timestamp = candidate.timestamp
                    candidate.textElem.text
                }

                candidate.imageElem != null -> {
                    timestamp = candidate.timestamp
                    ResourceStrings.getString(R.string.mihaa_msg_pic)
                }

                candidate.soundElem != null -> {
                    timestamp = candidate.timestamp
                    ResourceStrings.getString(R.string.mihaa_msg_voice)
                }

                // Only type-201 gifts produce text and keep their timestamp; other custom types,
                // or a parse failure, send an empty string with time 0.
                candidate.customElem != null && candidate.customElem.data != null -> {
                    var text = ""
                    timestamp = 0L
                    runCatching {
                        val envelope = candidate.customElem.description
                        val data = JSONObject(envelope)
                        val msgType = data.optInt(StringDecoder.decode("GwsXSw==="))
                        val content = candidate.customElem.data.let { bytes ->
                            JSONObject(String(bytes, StandardCharsets.UTF_8))
                        }

                        if (msgType == 201) {
                            val gift = GsonUtils.fromJson(content.toString(), GiftMessage::class.java)
                            // A gender of 0 picks the boy wording; any other value picks the girl
                            // wording.
                            val textRes =
                                if (gift.getGender() == 0) R.string.mihaa_session_body_gift_boy else R.string.mihaa_session_body_gift_girl
                            text = UserBadgeUtils.formatSafe(
                                ResourceStrings.getString(textRes),
                                gift.getGiftCount(),
                                gift.getGiftName()
                            )
                            timestamp = candidate.timestamp
                        }
                    }

                    text
                }

                else -> {
                    timestamp = 0L
                    ""
                }
            }

            callback?.onLastMessageUpdated(messageText, timestamp)
        }
    }

    /**
     * Compares the sender string with "10000", matching the numeric check on peerId elsewhere.
     */
    private fun isFromSystem(message: V2TIMMessage): Boolean =
        "10000" == message.sender

    /**
     * A positive interval is a delay in milliseconds.
     */
    private fun postDelayed(interval: Long, runnable: Runnable) {
        // Zero or negative delays still run on ThreadPool, not on the caller's thread.
        if (interval <= 0) {
            ThreadPool.execute(runnable)
        } else {
            ThreadPool.executeDelayed(runnable, interval)
        }
    }
}
