/*
 * Fetches family info and hands it to a view model. When connected, the request goes through
 * trueFlagNetCall; otherwise it goes through falseFlagNetCall after RequestUtils.prepare. Only a
 * success result reaches messageEvent.
 */
package unnamed

import kotlinx.coroutines.supervisorScope
import subarea.filepath.axis.SnsCapaAlbumExport
import androidx.lifecycle.MutableLiveData

suspend fun fetchFamilyImNum(owner: NoticeViewModel) {
        val params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWChPDgAJH18IFxNoDwIeAlcqJCsTHA==="))
        val result = if (SnsCapaAlbumExport.isConnected()) {
            supervisorScope { trueFlagNetCall(true, params) }
        } else {
            RequestUtils.prepare(params)
            supervisorScope { falseFlagNetCall(false, false, params) }
        }
        RequestUtils.onSuccess(result) { data -> publishResult(owner, data) }
}

private fun publishResult(
        owner: NoticeViewModel,
        data: ApiSuccess<FamilyInfo>,
    ) {
        postResult(owner, data)
}

private fun postResult(
        owner: NoticeViewModel,
        data: ApiSuccess<FamilyInfo>,
    ) {
        (owner.messageEvent as MutableLiveData<FamilyInfo>).postValue(data.data)
}
