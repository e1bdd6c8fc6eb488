/*
 * Holds the medal screens' state as four StateFlows, one per medal album plus the adorned set, and
 * fills them from network requests. Each loader builds its params and picks one of two request
 * paths based on SnsCapaAlbumExport.isEnabled(). It emits only on success, so a failed request
 * leaves the previous value in place. syncUid drives a full refresh on the IO dispatcher while
 * toggling the loading LiveData. applyMapIndexes later stamps a status onto already loaded items,
 * and submitWears hands the chosen medals to a coroutine.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subarea.filepath.axis.SnsCapaAlbumExport

class MotionCurveViewModel : BaseViewModel2() {
    /**
     * Set by syncUid before its refresh starts.
     */
    private var uid = 0
    /**
     * True while syncUid's refresh runs, and reset in finally even when a load throws.
     */
    private val loadingState = MutableLiveData<Boolean>()

    // 1 成就，  2 行为， 3 自定义
    private val achievementState = MutableStateFlow(CollectedState())
    /**
     * Read-only view; collectors receive each successful achievement load.
     */
    val achievementFlow: StateFlow<CollectedState> = achievementState

    private val behaveState = MutableStateFlow(CollectedState())
    val behaveFlow: StateFlow<CollectedState> = behaveState

    private val customState = MutableStateFlow(CollectedState())
    val customFlow: StateFlow<CollectedState> = customState

    // 装饰的徽章数据
    private val adornState = MutableStateFlow(HistoryRecord())
    val adornFlow: StateFlow<HistoryRecord> = adornState

    val loading: LiveData<Boolean>
        get() = loadingState


    internal suspend fun loadAchievementMedals(uid: Int) {
        loadMedals(achievementState, uid, 1)
    }

    internal suspend fun loadBehaveMedals(uid: Int) {
        loadMedals(behaveState, uid, 2)
    }

    internal suspend fun loadCustomMedals(uid: Int) {
        loadMedals(customState, uid, 3)
    }

    private suspend fun loadMedals(
        state: MutableStateFlow<CollectedState>,
        uid: Int,
        type: Int
    ) {
        // The type value is sent with the request and is also written below as every returned
        // item's priority, which tags each medal with its album.
        val data = ParamsBuilder.createPairParams(uid, type)
        // When disabled, the params first go through RequestUtils.prepareParams before the
        // request.
        val result = if (SnsCapaAlbumExport.isEnabled()) {
            ApiDispatchers.request<CollectedState>(true, data)
        } else {
            RequestUtils.prepareParams(data)
            ApiDispatchers.request<CollectedState>(false, false, data)
        }
        result.onSuccess {
            // 给每一个item设置一下类型
            it.medal.forEach { item ->  item.priority = type}
            state.emit(it)
        }
    }


    /**
     * Uses the first pair whose first equals item.type; for example, with [(5, 2)], type 5 gets
     * status 2, while type 7 matches nothing and gets -1.
     */
    private fun applyMapIndex(list: List<Pair<Int, Int>>, item: RecordInfo?) {
        item ?: return
        list.find { it.first == item.type }?.let {
            item.status = it.second
            return
        } ?: run {
            item.status = -1
        }
    }

    internal suspend fun loadAdornMedals(uid: Int) {
        val data = ParamsBuilder.createCountParams(uid)
        val result = if (SnsCapaAlbumExport.isEnabled()) {
            ApiDispatchers.request<HistoryRecord>(true, data)
        } else {
            RequestUtils.prepareParams(data)
            ApiDispatchers.request<HistoryRecord>(false, false, data)
        }
        result.onSuccess {
            adornState.emit(it)
        }
    }

    /**
     * Items are changed in place inside the current values, and no new value is emitted to the
     * flows.
     */
    fun applyMapIndexes(mapIndex: List<Pair<Int, Int>>) {
        achievementState.value.medal?.forEach { applyMapIndex(mapIndex, it) }
        behaveState.value.medal?.forEach { applyMapIndex(mapIndex, it) }
        customState.value.medal?.forEach { applyMapIndex(mapIndex, it) }
    }



    /**
     * 提交佩戴
     */
    fun submitWears(wears: List<Medal>, success: () -> Unit, fail: () -> Unit) {
        // An empty selection counts as success without any request.
        if (wears.isEmpty()) {
            success.invoke()
            return
        }
        var wearStr = ""
        // Each medal's type is folded into wearStr through the formatted template, in list order.
        wears.forEach { wearStr = StringDecoder.format("AhsPTw8wVF8IUkUIDxkOEzgNXElF=", wearStr, it.type) }
        wearStr = wearStr.substring(1, wearStr.length)
        // Launched in viewModelScope, so the submission is cancelled if the ViewModel is cleared.
        viewModelScope.launch(
            block = SubmitWearsCoroutine(
                newWearStr = wearStr,
                motionCurveViewModel = this@MotionCurveViewModel,
                success = success,
                fail = fail
            )
        )
    }

    fun syncUid(uid: Int) {
        this.uid = uid
        // viewModelScope runs on the main thread, which setting loadingState.value requires, and
        // only the loads move to IO.
        viewModelScope.launch {
            loadingState.value = true
            // The empty catch swallows any failure, so loads after a failing one are skipped, and
            // nothing is reported beyond the loading state ending.
            try {
                withContext(Dispatchers.IO) {
                    syncUidWork(viewMode = this@MotionCurveViewModel, uid = uid)
                }
            } catch (e: Exception) {
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * Replaces the adorned medals locally, without a request.
     */
    fun updateAdornMedals(data: HistoryRecord) {
        viewModelScope.launch {
            adornState.emit(data)
        }
    }

    fun loadAchievement(uid: Int) {
        viewModelScope.launch {
            loadAchievementMedals(uid)
        }

    }

    fun loadBehave(uid: Int) {
        viewModelScope.launch {
            loadBehaveMedals(uid)


        }
    }

    fun loadCustom(uid: Int) {
        viewModelScope.launch {
            loadCustomMedals(uid)
        }

    }
}

/**
 * Loads everything the medal screens show for uid: the adorned medals and the three albums.
 */
internal suspend fun syncUidWork(viewMode: MotionCurveViewModel, uid: Int) {
    // The loads run one after another, and each one waits for its request before the next starts.
    viewMode.loadAdornMedals(uid)
    viewMode.loadAchievementMedals(uid)
    viewMode.loadBehaveMedals(uid)
    viewMode.loadCustomMedals(uid)
}
