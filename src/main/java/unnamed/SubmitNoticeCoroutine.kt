package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * NoticeViewModel.submitNotice's request. Its answer, a FamilyInfo, goes into the view model's
 * tipEvent, as FamilyImNumFetchTask's goes into messageEvent.
 */
object SubmitNoticeCoroutine {

    /** The request as a block to launch (NoticeViewModel.submitNotice). */
    operator fun invoke(viewModel: NoticeViewModel): suspend CoroutineScope.() -> Unit = {
        val params = MapFactory.buildParams("submitNotice")
        // When connected the dispatcher encodes the params; otherwise they are prepared and sent
        // as they are, with active false.
        val result = if (SnsCapaAlbumExport.isConnected()) {
            PostRequestDispatcher(true, params).dispatch()
        } else {
            RequestUtils.prepare(params)
            DefaultPostDispatcher(false, false, params).dispatch()
        }
        RequestUtils.onSuccess(result) { viewModel.tipEvent.postValue(it.data) }
    }
}
