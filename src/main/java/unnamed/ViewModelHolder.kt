/*
 * Holds one room's VIP membership state and sends its join, apply, cancel-apply and quit requests.
 * Construction loads room VIP info at once. A successful load stores it in roomInfo and calls
 * updateJoinType, which either derives a JoinStatus into a lazily created state flow or, when
 * GiftAnimationView.isNotEmpty accepts the vip id, loads task info into roomVipState. joinMember
 * picks its request from the given status, and each result feeds back into these states, which the
 * UI reads through the getters. Failed requests are ignored and leave state unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlinx.coroutines.flow.Flow

class ViewModelHolder(private val roomId: Int): BaseViewModel2() {
    private val roomInfo: MutableState<RoomVipInfoResult> = mutableStateOf(RoomVipInfoResult())
    /**
     * Created on first access, so this flow and joinTypeStateOf always share one MutableStateFlow
     * that starts at JOIN.
     */
    private val joinTypeState: Lazy<MutableStateFlow<JoinStatus>> = lazy { newJoinTypeState() }
    /**
     * Wraps that same state flow; the filter passes every value, so only the toEventFlow
     * conversion is added.
     */
    private val joinTypeFlow: Lazy<Flow<JoinStatus>> = lazy { joinTypeFlowOf(this) }
    private val roomVipState = mutableStateOf(VipRoomListResult())

    init {
        loadRoomVipInfo()
    }

    private fun getJoinTypeState(): MutableStateFlow<JoinStatus> {
        return joinTypeState.value
    }

    // 更新加入状态
    fun updateJoinType() {
        // With no user VIP info nothing is updated, and the join state keeps its previous value.
        roomInfo.value.getUserVipInfo()?.let {
            // When the vip id is not accepted as non-empty, the status is derived here; otherwise
            // task info is loaded and the join state is left alone.
            if (!GiftAnimationView.isNotEmpty(it.getVipId())) {
                var joinStatus = JoinStatus.JOIN
                // A pending application takes priority over every room config check.
                if (it.getApplyStatus() == 1) { // 待审批
                    joinStatus =  JoinStatus.APPLYING
                } else {
                    // If the config is null, joinStatus stays JOIN.
                    roomInfo.value.getRoomVipConfig()?.let {
                        if (it.getVipNumIsLimitMax() == 1) { // 成员已满
                            joinStatus = JoinStatus.FULL
                        } else {
                            // A null join type counts as 1, and a value outside 1 to 3 also leaves
                            // JOIN in place; for example, 4 yields JOIN.
                            when(roomInfo.value.getRoomVipConfig()?.getJoinVipType() ?: 1) {
                                1 -> { // 允许任何人加入
                                    joinStatus = JoinStatus.JOIN
                                }
                                2 -> { // 申请加入
                                    joinStatus = JoinStatus.APPLY
                                }
                                3 -> { // 未开放加入
                                    joinStatus = JoinStatus.BLOCK
                                }
                            }
                        }
                    }
                }
                getJoinTypeState().value = joinStatus
            } else {   // 如果已经是会员，就更新一次数据
                // Results land in roomVipState, and failures are ignored.
                loadTask()
            }
        }
    }

    // 获取会员任务信息
    private fun loadTask() {
        viewModelScope.launch {
            val params = RequestFactory.getVipTaskInfo(roomId)
           // In JSON response mode the params are sent as they are; the other mode first adds
           // common params to the same params object.
           when(val result = if (SnsCapaAlbumExport.isJsonResponseMode()) {
               executeToJsonResponse<VipRoomListResult>(request = params)
           } else {
               RequestUtils.addCommonParams(params)
               executeToJson<VipRoomListResult>(request = params)
           }) {
                is Result.Success -> roomVipState.value = result.data
                is Result.Error -> Unit
           }
        }
    }


    fun getJoinTypeFlow(): Flow<JoinStatus> {
        return joinTypeFlow.value
    }

    companion object {
        private  fun createJoinTypeState() = MutableStateFlow(JoinStatus.JOIN)
        fun newJoinTypeState() = createJoinTypeState()
        private fun createJoinTypeFlow(holder: ViewModelHolder)  = holder.getJoinTypeState().filter { true }.toEventFlow()
        fun joinTypeFlowOf(holder: ViewModelHolder) = createJoinTypeFlow(holder)
        fun joinTypeStateOf(holder: ViewModelHolder) = holder.getJoinTypeState()
    }

    fun getRoomVipState(): MutableState<VipRoomListResult> {
        return roomVipState
    }


    fun getRoomId(): Int {
        return roomId
    }

    fun getRoomInfo(): MutableState<RoomVipInfoResult> {
        return roomInfo
    }

    /**
     * Dispatches on the status the UI currently shows; FULL, BLOCK and any other status send no
     * request.
     */
    fun joinMember(joinType: JoinStatus) {
        when(joinType) {
            JoinStatus.JOIN -> { // 直接加入房间
                viewModelScope.launch {
                    val params = RequestFactory.joinRoomVip(roomId)

                    when(val result = if (SnsCapaAlbumExport.isJsonResponseMode()) {
                        executeToJsonResponse<RoomVipInfoResult>(request = params)
                    } else {
                        RequestUtils.addCommonParams(params)
                        executeToJson<RoomVipInfoResult>(request = params)
                    }) {
                        is Result.Success -> {
                            // Reloading refreshes roomInfo and reruns updateJoinType, so the
                            // status follows the server's answer.
                            loadRoomVipInfo()
                        }
                        is Result.Error -> {
                        }
                        else -> Unit
                    }
                }
            }
            // Sends the same joinRoomVip request as JOIN, but on success sets APPLYING locally
            // without reloading room info.
            JoinStatus.APPLY -> { // 申请加入
                viewModelScope.launch {
                    val params = RequestFactory.joinRoomVip(roomId)

                    when(val result = if (SnsCapaAlbumExport.isJsonResponseMode()) {
                        executeToJsonResponse<RoomVipInfoResult>(request = params)
                    } else {
                        RequestUtils.addCommonParams(params)
                        executeToJson<RoomVipInfoResult>(request = params)
                    }) {
                        is Result.Success -> {
                            joinTypeStateOf(this@ViewModelHolder).value = JoinStatus.APPLYING
                        }
                        else -> Unit
                    }
                }
            }
            JoinStatus.APPLYING -> { // 取消申请加入
                viewModelScope.launch {
                    val params = RequestFactory.quitApplyRoomVip(roomId)

                    when( val result = if (SnsCapaAlbumExport.isJsonResponseMode()) {
                        executeToJsonResponse<RoomVipInfoResult>(request = params)
                    } else {
                        RequestUtils.addCommonParams(params)
                        executeToJson<RoomVipInfoResult>(request = params)
                    }) {
                        is Result.Success -> {
                            // The stored user info is changed in place to status 0, and
                            // updateJoinType rereads it. For example, with the member limit not
                            // reached and join type 2, the status becomes APPLY.
                            roomInfo.value.getUserVipInfo()?.setApplyStatus(0)
                            updateJoinType()
                        }
                        else -> Unit
                    }
                }
            }
            else -> Unit
        }
    }

    // 获取房间vip信息
    fun loadRoomVipInfo() {
        viewModelScope.launch {
            val params = RequestFactory.getRoomVipInfo(roomId)

            when(val result = if (SnsCapaAlbumExport.isJsonResponseMode()) {
                executeToJsonResponse<RoomVipInfoResult>(request = params)
            } else {
                RequestUtils.addCommonParams(params)
                executeToJson<RoomVipInfoResult>(request = params)
            }) {
                is Result.Success -> {
                    // Replacing the whole value notifies Compose readers of roomInfo before the
                    // join status is recomputed from it.
                    roomInfo.value = result.data
                    updateJoinType()
                }
                is Result.Error -> Unit
            }
        }
    }


    fun quitRoomVip() {
        viewModelScope.launch {
            val params = RequestFactory.quitRoomVip(roomId)

            when(val result = if (SnsCapaAlbumExport.isJsonResponseMode()) executeToJsonResponse<RoomVipInfoResult>(request = params) else {
                RequestUtils.addCommonParams(params)
                executeToJson<RoomVipInfoResult>(request = params)
            }) {
                is Result.Success -> {
                    // Reloading recomputes the join status after leaving. Because the reload runs
                    // in its own coroutine, the toast appears without waiting for it.
                    loadRoomVipInfo()
                    ToastUtil2.showToast(SnsCapaAlbumExport.getInstance(), R.string.mihaa_has_quit)
                }
                is Result.Error -> Unit
            }
        }
    }
}
