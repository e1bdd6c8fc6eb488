/*
 * Loads one page of banners, sized by count, into the view model's notice list. invoke picks a
 * request path by SnsCapaAlbumExport.isActive(). RequestUtils.onSuccess passes only a success
 * result to postBanners, which replaces noticeList with that result's data.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ApiResult.ApiSuccess

class BannerListLoader(
    private val count: Int,
    private val viewModel: NoticeViewModel,
) {
    suspend operator fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val listParams: Map<String, Any> =
            MapFactory.ListParams.listByPage(count)
        val api: ApiResult<List<ActionPayload>>
        // The inactive path prepares the params first and then runs the request through
        // BannerRequestWrapper2 with active and encrypt both false.
        api = if (SnsCapaAlbumExport.isActive()) {
            viewModel.requestBanners(true, listParams)
        } else {
            RequestUtils.prepareParams(listParams)
            BannerRequestWrapper2(false, false, listParams).invoke()
        }
        RequestUtils.onSuccess(
            api,
            { postBanners(viewModel, it) }
        )
    }
    companion object {
        fun postBanners(
            viewModel: NoticeViewModel,
            result: ApiSuccess<List<ActionPayload>>,
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            viewModel.noticeList.value = result.data
        }
    }
}
