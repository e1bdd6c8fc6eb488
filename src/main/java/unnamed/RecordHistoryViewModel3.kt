/*
 * A view model that turns UI intents into calls on the shared ChatRoomRepository and exposes the
 * repository's room, message-list and event flows. The UI calls sendIntent, and one collector
 * started in init handles the intents one at a time. The message list is the repository's list
 * combined with a local filter. Dispatcher events of types -503, -502 and 3301 are registered in
 * init and dropped in onCleared. Gift calls go straight to a FolderSyncScheduler instance.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecordHistoryViewModel3 : BaseViewModel2(), TaskDispatcher.Listener {

    /**
     * Intents the UI sends through sendIntent; observeIntents handles each one.
     */
    sealed interface RecordHistoryIntent {
        data class FilterRoomMsg(val filterState: RecordFilter) : RecordHistoryIntent
        data class UserDragMsgList(val userDrag: Boolean) : RecordHistoryIntent
        data class UserTouchMsgList(val userTouch: Boolean) : RecordHistoryIntent
        data class VisibleMsgItemChanged(val lastVisiblePosition: Int) : RecordHistoryIntent
        data class MiniRoom(val isMiniRoom: Boolean) : RecordHistoryIntent
        data object AtUserLabelClicked : RecordHistoryIntent

        // 未读消息标签被点击
        data object UnreadMsgLabelClicked : RecordHistoryIntent

        data object ShowLastMsg : RecordHistoryIntent
    }

    private val repository = ChatRoomRepository
    private val bridge = FolderSyncScheduler()
    /**
     * The channel has no buffer, so each send waits until the collector takes the intent;
     * receiveAsFlow hands each intent to one collector only.
     */
    private val intentChannel = Channel<RecordHistoryIntent>()
    private val intentFlow = intentChannel.receiveAsFlow()

    // 默认是全部消息类型
    private val filterState =
        MutableStateFlow<RecordFilter>(RecordFilter.AllFilter.INSTANCE)

    val labelState = repository.roomStateFlow

    /**
     * With AllFilter the repository state passes through unchanged. With any other filter, a
     * RoomMsgState keeps only messages whose level passes isAllowedMsgType, and other states pass
     * through as they are. For example, levels [0, 5, 15] become [0, 15]. atUserMsgList is copied
     * without filtering.
     */
    val roomMsgState =
        repository.msgListStateFlow.combine(filterState) { msgState, filter ->

            when (filter) {
                RecordFilter.AllFilter.INSTANCE -> msgState
                else -> {
                    (msgState as? RoomState.RoomMsgState)?.copy( // 普通消息
                        msgState.msgList.filter { isAllowedMsgType(it.level) }, msgState.atUserMsgList,
                        msgState.msgInsertCount, msgState.msgUpdateTime, msgState.fastScroll)
                        ?: msgState
                }
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, RoomState.IdleState.INSTANCE)

    val sideEffects = repository.luckyBagEventFlow

    init {
        // Registers for exactly the event types handled in onEvent; onCleared unregisters them.
        TaskDispatcher.getInstance().register(this, -503, -502, 3301)

        observeIntents()

        // Asks for config only when none is loaded yet.
        if (ConfigStore.config == null) ConfigStore.requestConfig()
    }

    override fun onCleared() {
        super.onCleared()
        TaskDispatcher.getInstance().unregister(this)
    }

    fun clearMessages() = bridge.release()

    /**
     * Returns the value that updateGiftInfo last stored on the bridge.
     */
    fun getGiftInfo() = bridge.pendingItem

    fun refreshMessages() = bridge.mergeSendGift()

    fun loadMore() = bridge.openRoomGiftPopSendMergeData()

    // 更新意图
    fun sendIntent(intent: RecordHistoryIntent) {
        // Launching keeps the caller from suspending while the unbuffered channel waits for the
        // collector.
        viewModelScope.launch { intentChannel.send(intent) }
    }

    // 更新最后一次相应的大礼物信息
    fun updateGiftInfo(lastGiftInfo: PendingGift) {
        bridge.pendingItem = lastGiftInfo
    }

    private fun observeIntents() {
        viewModelScope.launch {
            intentFlow.collect { intent ->
                when (intent) {
                    // 切换消息分类，还原回底部
                    is RecordHistoryIntent.FilterRoomMsg -> {
                        // Clears both flags before swapping the filter, then goes to the last
                        // message, so the newly filtered list starts at the bottom.
                        repository.setForeground(false)
                        repository.setPageVisible(false)
                        filterState.value = intent.filterState
                        repository.goToLastMsgPosition()
                    }

                    // 用户直接上手触摸消息列表
                    is RecordHistoryIntent.UserDragMsgList -> {
                        repository.setForeground(intent.userDrag)
                    }

                    is RecordHistoryIntent.UserTouchMsgList -> {
                        repository.setPageVisible(intent.userTouch)
                    }

                    is RecordHistoryIntent.VisibleMsgItemChanged -> {
                        repository.visibleMsgItemChanged(intent.lastVisiblePosition)
                    }

                    // 点击了 @成员标签
                    RecordHistoryIntent.AtUserLabelClicked -> {
                        (repository.msgListStateFlow.value as? RoomState.RoomMsgState)?.let { msgState ->
                            // 从第一个被@的 ↑ 开始排查，
                            msgState.atUserMsgList.firstOrNull()?.let { firstItem ->
                                // 保险起见让不同的消息分类都支持 @消息
                                val list = when (filterState.value) {
                                    RecordFilter.AllFilter.INSTANCE -> msgState.msgList
                                    else -> msgState.msgList.filter { isAllowedMsgType(it.level) }
                                }
                                // 获取首个被@消息的下标
                                val index = list.indexOf(firstItem)
                                // If the @ item is not in that list, for example because its level
                                // is filtered out, nothing is removed.
                                if (index == -1) return@let
                                repository.removeFirstAtUserMsgItem(index)
                            }
                        }
                    }

                    RecordHistoryIntent.ShowLastMsg,
                    RecordHistoryIntent.UnreadMsgLabelClicked -> {
                        repository.goToLastMsgPosition()
                    }

                    is RecordHistoryIntent.MiniRoom -> {
                        // Turning the mini room off (false) also jumps to the last message, while
                        // turning it on only sets the flag.
                        repository.setEnableFlag(intent.isMiniRoom)
                        if (!intent.isMiniRoom) {
                            repository.goToLastMsgPosition()
                        }
                    }
                }
            }
        }
    }

    // 聊天分类下保留的消息类型
    private fun isAllowedMsgType(type: Int) =
        type == 0 ||
                type == 15 ||
                type == 37 ||
                type == 13 ||
                type == 48

    /**
     * Each handled type runs in viewModelScope. For -502 and -503, the collect flag is set to true
     * or false only if the event succeeded and its data is an Int that equals the loaded room's
     * roomId. Events with non-Int data, or that arrive while the label state is not Loaded, are
     * dropped. Types that are not listed are ignored.
     */
    override fun onEvent(event: TaskDispatcher.Event?) {
        if (event == null) return
        when (event.type) {
            -502 -> {
                viewModelScope.launch {
                    val isInfoAttentedRoomId = event.data as? Int ?: return@launch
                    val currentRoomId = (labelState.value as? RoomUiState.Loaded)?.record ?: return@launch
                    if (event.success && currentRoomId.roomId == isInfoAttentedRoomId) {
                        repository.setUserCollectRoom(true)
                    }
                }
            }
            -503 -> {
                viewModelScope.launch {
                    val isInfoAttentedRoomId = event.data as? Int ?: return@launch
                    val currentRoomId = (labelState.value as? RoomUiState.Loaded)?.record ?: return@launch
                    if (event.success && currentRoomId.roomId == isInfoAttentedRoomId) {
                        repository.setUserCollectRoom(false)
                    }
                }
            }
            // 删除黑名单用户的消息
            3301 -> {
                viewModelScope.launch {
                    // Removes the black-listed users' messages only if the event succeeded.
                    if (event.success) repository.removeBlackUserMsg()
                }
            }
        }
    }
}
