/*
 * Exposes four LiveData holders and four entry points, each launching one coroutine in
 * viewModelScope so the work is cancelled when the ViewModel is cleared. fetchNotice calls
 * checkNotice, while the other three hand this view model to fetchFamilyImNum,
 * SubmitNoticeCoroutine or BannerListLoader.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NoticeViewModel : BaseViewModel2() {
    val noticeList = MutableLiveData<List<ActionPayload>>()
    val serviceInfo = MutableLiveData<ServiceInfo>()
    val messageEvent = MutableLiveData<FamilyInfo>()
    val tipEvent = MutableLiveData<FamilyInfo>()


    fun fetchNotice() {
        viewModelScope.launch(
            block = { checkNotice() }
        )
    }

    fun refreshNotices() {
        viewModelScope.launch(block = { fetchFamilyImNum(this@NoticeViewModel) })
    }

    fun submitNotice() {
        viewModelScope.launch(
            block = SubmitNoticeCoroutine(this)
        )
    }

    fun fetchNoticeDetail(noticeId: Int) {
        viewModelScope.launch(block = { BannerListLoader(noticeId, this@NoticeViewModel)() })
    }
}
