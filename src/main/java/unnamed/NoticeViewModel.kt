package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each call starts a coroutine in viewModelScope, so its work is cancelled when this view model is
 * cleared.
 */
class NoticeViewModel : BaseViewModel2() {
    val noticeList = MutableLiveData<List<ActionPayload>>()
    val serviceInfo = MutableLiveData<ServiceInfo>()
    val messageEvent = MutableLiveData<NoticeEvent>()
    val tipEvent = MutableLiveData<NoticeEvent>()


    fun fetchNotice() {
        viewModelScope.launch(
            block = CheckNoticeCoroutine(this)
        )
    }

    fun refreshNotices() {
        viewModelScope.launch(block = FamilyImNumFetchTask(this))
    }

    fun submitNotice() {
        viewModelScope.launch(
            block = SubmitNoticeCoroutine(this)
        )
    }

    fun fetchNoticeDetail(noticeId: Int) {
        viewModelScope.launch(block = BannerListLoader(noticeId, this))
    }
}
