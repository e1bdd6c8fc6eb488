package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The party page's activities (PartyActivityFragment): the hot activities and the activity room list by page
 * (RequestParams4.build(page), the list KryptonEffectResourceDownloaderActivity pages through). A failed load posts
 * null. actCount is the number of activities loaded so far; it first emits after the first page.
 */
class PartyViewModel : ViewModel() {
    val actList = MutableLiveData<RoomListResult?>()
    val hotActList = MutableLiveData<RoomListResult?>()
    val actCount = MutableSharedFlow<Int>(replay = 1)
    private var loadedCount = 0

    fun loadHotActList() {
        HttpClient.request(MapFactory.buildParams("getHotActivityRoomList"), object : RequestCallback<ApiResponse2<RoomListResult>> {
            override fun handleResult(code: Int, data: ApiResponse2<RoomListResult>?, requestId: Int, extra: Any?) {
                hotActList.value = if (data != null && data.isSuccess()) data.data else null
            }

            override fun onError(code: Int, message: String?, requestId: Int, extra: Any?) {
                hotActList.value = null
            }
        })
    }

    fun loadActPage(page: Int) {
        HttpClient.request(RequestParams4.build(page), object : RequestCallback<ApiResponse2<RoomListResult>> {
            override fun handleResult(code: Int, data: ApiResponse2<RoomListResult>?, requestId: Int, extra: Any?) {
                val result = if (data != null && data.isSuccess()) data.data else null
                if (result?.getRooms() == null) {
                    actList.value = null
                    return
                }
                loadedCount = (if (page == 1) 0 else loadedCount) + result.getRooms().size
                actCount.tryEmit(loadedCount)
                actList.value = result
            }

            override fun onError(code: Int, message: String?, requestId: Int, extra: Any?) {
                actList.value = null
            }
        })
    }
}
