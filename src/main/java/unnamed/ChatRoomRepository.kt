package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The room's chat messages and room state: RoomController and EventDispatcher write here, the room screen's
 * RecordHistoryViewModel3 reads the flows. While the user holds the list (drag or touch) or has scrolled up from
 * the last message, a new message is counted as unread (msgInsertCount) instead of moving the list.
 */
object ChatRoomRepository {
    private val messages = ArrayList<ListItemModel>()
    private val atUserMessages = ArrayList<ListItemModel>()
    private var dragging = false
    private var touching = false
    private var atBottom = true
    private var insertCount = 0

    private val msgState = MutableStateFlow<RoomState>(RoomState.IdleState.INSTANCE)
    val msgListStateFlow: StateFlow<RoomState> get() = msgState

    private val roomState = MutableStateFlow<RoomUiState>(RoomUiState.Idle)
    val roomStateFlow: StateFlow<RoomUiState> get() = roomState

    private val luckyBagEvents = MutableSharedFlow<LuckyBagEvent>(extraBufferCapacity = 8)
    val luckyBagEventFlow: SharedFlow<LuckyBagEvent> get() = luckyBagEvents

    /** A lucky bag to open: its id, where it was tapped (0 message, 1 seat view, 2 link) and the caller's callback. */
    data class LuckyBagEvent(val bagId: Int, val from: Int, val callback: LuckyBagDialogFragment.Callback?)

    @Synchronized
    private fun publish(fastScroll: Boolean) {
        msgState.value = RoomState.RoomMsgState(ArrayList(messages), ArrayList(atUserMessages), insertCount,
            System.currentTimeMillis(), fastScroll)
    }

    /** force: show it even while the user reads older messages (the list jumps to it). */
    @Synchronized
    fun addMessage(msg: ListItemModel, force: Boolean) {
        messages.add(msg)
        val to = msg.end
        if (to != null && to.uid == UserSession.getUserId()) atUserMessages.add(msg)
        if (force) {
            insertCount = 0
            atBottom = true
        } else if (dragging || touching || !atBottom) {
            insertCount++
        }
        publish(false)
    }

    @Synchronized
    fun clearMessages() {
        messages.clear()
        atUserMessages.clear()
        insertCount = 0
        atBottom = true
        publish(false)
    }

    @Synchronized
    fun removeBlackUserMsg() {
        val blacklist = BlacklistManager.getInstance()
        messages.removeAll { it.start != null && blacklist.isBlocked(it.start.uid) }
        atUserMessages.retainAll(messages.toSet())
        publish(false)
    }

    /** The first @ message has been shown (at index of the shown list): it leaves the @ list. */
    @Synchronized
    fun removeFirstAtUserMsgItem(index: Int) {
        if (index >= 0 && atUserMessages.isNotEmpty()) atUserMessages.removeAt(0)
        publish(false)
    }

    @Synchronized
    fun goToLastMsgPosition() {
        insertCount = 0
        atBottom = true
        publish(true)
    }

    @Synchronized
    fun visibleMsgItemChanged(lastVisiblePosition: Int) {
        atBottom = lastVisiblePosition >= messages.size - 1
        if (atBottom && insertCount != 0) {
            insertCount = 0
            publish(false)
        }
    }

    fun setForeground(userDrag: Boolean) {
        dragging = userDrag
    }

    fun setPageVisible(userTouch: Boolean) {
        touching = userTouch
    }

    /** The room view shrinks to its mini form (true) or comes back (false). */
    fun setEnableFlag(isMiniRoom: Boolean) {
        val state = roomState.value
        if (state is RoomUiState.Loaded) roomState.value = state.copy(minimized = isMiniRoom)
    }

    fun setUserCollectRoom(collected: Boolean) {
        (roomState.value as? RoomUiState.Loaded)?.record?.setGroupIdLike(if (collected) 1 else 0)
    }

    fun updateRoomInfo(detail: RoomInfoParam) {
        val state = roomState.value
        roomState.value = RoomUiState.Loaded(detail, state is RoomUiState.Loaded && state.minimized)
    }

    fun setRoomInfoState(roomId: Int, json: JSONObject?) {
        roomState.value = RoomUiState.Joining(roomId)
    }

    fun setErrorState(code: Int, reason: Int, message: String?) {
        roomState.value = RoomUiState.Failed(code, reason, message)
    }

    fun setLeaveState(from: String?) {
        roomState.value = RoomUiState.Left(from)
    }

    fun openLuckyBag(bagId: Int, from: Int, callback: LuckyBagDialogFragment.Callback?) {
        luckyBagEvents.tryEmit(LuckyBagEvent(bagId, from, callback))
    }
}
