package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * The room's black list (UMComCountEventActivity, which RoomSettingsFragment opens with the room id
 * under MusicRoomFragment.KEY_ROOM_ID): pages of banned users into [FriendListState], paged as
 * CustomCenterViewModel pages its cards; kickOutFriend lifts a ban and drops the row. The API method
 * names are the requests' purposes, as RequestFactory's.
 */
class FriendSelectViewModel(handle: SavedStateHandle) : ViewModel() {
    private val roomId: Int = handle.get<Int>(MusicRoomFragment.KEY_ROOM_ID) ?: 0
    private val state = FriendListState()
    private var job: Job? = null

    // The screen asks only for refreshes and next pages; the first page is loaded when the model is made.
    init { resumeLoading() }

    fun getState(): FriendListState = state

    /** Reloads the list from its first page. */
    fun resumeLoading() = state.runTransition(true) { load(true) }

    /** Loads the next page. */
    fun pauseLoading() = state.runTransition(false) { load(false) }

    /** Lifts the ban of the user id (nick names the row; flag is sent as the ban's kind). */
    fun kickOutFriend(id: Int, nick: String, flag: Int) {
        viewModelScope.launch {
            val params = MapFactory.buildParams("removeRoomBlackList")
            params["roomId"] = roomId
            params["uid"] = id
            params["type"] = flag
            if (ApiDispatchers.request<Any>(SnsCapaAlbumExport.isConnected(), params) is ApiResult.ApiSuccess) {
                state.items.removeAll { it.user?.uid == id }
                state.currentUserBanned.value = state.items.any { it.user?.uid == UserSession.getUserId() }
                state.setCompletedState(state.items.isEmpty())
            }
        }
    }

    private fun load(refresh: Boolean) {
        if (refresh) job?.cancel()
        job = viewModelScope.launch {
            val params = MapFactory.buildParams("getRoomBlackList")
            params["roomId"] = roomId
            params["page"] = state.currentValue
            params["pageSize"] = 20
            val result = ApiDispatchers.reqGet<ThumbnailPhotoDataSourceResult>(SnsCapaAlbumExport.isConnected(), params)
            if (result is ApiResult.ApiSuccess) {
                val list = result.data.list
                state.setPendingRefresh(list?.isEmpty() == true)
                state.increment()
                if (refresh) state.items.clear()
                list?.let { state.items.addAll(it) }
                state.currentUserBanned.value = state.items.any { it.user?.uid == UserSession.getUserId() }
            }
        }.also {
            it.invokeOnCompletion {
                state.reset()
                state.setCompletedState(state.items.isEmpty())
            }
        }
    }
}
