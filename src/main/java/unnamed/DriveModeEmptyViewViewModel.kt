/*
 * View model holding a grid's span and row counts, a loading flow, a covers list flow and Compose
 * state for the chosen cover, its URL text and a busy flag. Building it starts a refresh and seeds
 * the cover URL from the current room id. refresh, buyRoomCover and useCover each launch a
 * coroutine in viewModelScope, so that work stops when the view model is cleared.
 */
package unnamed

import unnamed.HistoryRecord2.HistoryCell
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DriveModeEmptyViewViewModel(private val spanCount: Int, private val rowCount: Int) : BaseViewModel2() {

	private val loading:					MutableStateFlow<Boolean> =		MutableStateFlow(false)
	private val loadingFlow:				StateFlow<Boolean> =			loading.asStateFlow()

	private val covers:						MutableStateFlow<List<HistoryCell>> = MutableStateFlow(emptyList())

	private val coverUrl:					MutableState<String> =			mutableStateOf("")
	private val cover:						MutableState<HistoryCell> =		mutableStateOf<HistoryCell>(HistoryCell())
	private val busy:						MutableState<Boolean> =			mutableStateOf(false)

	init {
		refresh()
		// Any exception from RoomController is swallowed so construction still succeeds, and the
		// URL stays empty.
		try {
			getCoverUrl = RoomController.getInstance().roomInfo.id?: ""
		} catch (e: Exception) {
		}
	}

	val getSpanCount: Int get() = spanCount

	val getRowCount: Int get() = rowCount

	/**
	 * Null is replaced by a new default HistoryCell, so the state never holds null.
	 */
	fun updateCover(b: HistoryCell?) { getCover = b?: HistoryCell() }

	var isBusy: Boolean get() = busy.value

		set(i) {
			this.busy.value = i
		}

	var getCover: HistoryCell get() = cover.value

		set(b) {
			this.cover.value = b
		}

	val getCovers: MutableStateFlow<List<HistoryCell>> get() = covers

	val getLoadingFlow: StateFlow<Boolean> get() = loadingFlow

	fun refresh() { viewModelScope.launch { launch { coroutineAccess() } } }

	var getCoverUrl: String get() = coverUrl.value

		set(i) {
			this.coverUrl.value = i
		}

	fun buyRoomCover() { viewModelScope.launch { launch { buyRoomCoverCoroutine() } } }

	fun useCover() { viewModelScope.launch { launch { useCoverCoroutine() } } }

}
