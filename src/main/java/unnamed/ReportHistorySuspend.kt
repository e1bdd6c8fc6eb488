/*
 * Sends the fragment's selected ids as one request and then clears the selection. invoke joins the
 * ids into one string and builds params with ItemParams.browseUsids. Depending on
 * SnsCapaAlbumExport.isBound(), it runs ReportHistoryCoroutine or, after RequestUtils.prepare,
 * ReportHistoryAltCoroutine through requestScope. The result then passes through
 * RequestUtils.mapResult and handleResult with ResultCallback codes 0 and 1.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class ReportHistorySuspend(private val fragment: GroupNoticeFeedsDataServiceFragment) {
    internal suspend fun invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // An empty selection sends nothing.
        if (fragment.selectedIds.size == 0) {
            return
        }
        // The first id goes in bare and each later one follows a separator from StringDecoder, so
        // ids a, b, c become a, separator, b, separator, c.
        val sb = StringBuilder()
        var i = 0
        for (id in fragment.selectedIds) {
            if (i != 0) {
                sb.append(StringDecoder.decode("Qx8ORg8OKE0fRVg==", id))
            } else
                sb.append(id)
            i++
        }
        val params = ItemParams.browseUsids(sb.toString())
        val result = if (SnsCapaAlbumExport.isBound()) {
            requestScope(ReportHistoryCoroutine(true, params))
        } else {
            RequestUtils.prepare(params)
            requestScope(ReportHistoryAltCoroutine(false, null, false, params))
        }
        RequestUtils.handleResult(RequestUtils.mapResult(result, ResultCallback(fragment, 0)),
                ResultCallback(fragment, 1))
    }

    companion object {
        private fun clearSelected(fragment: GroupNoticeFeedsDataServiceFragment, success: ApiResult.Success<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Success and failure do the same reset, so the selection is dropped whatever the
            // outcome, but only while the fragment is still active.
            if (fragment.isActive) {
                fragment.selectedIds.clear()
                fragment.presenter.loading = false
            }
        }

        private fun clearSelectedOnFailure(fragment: GroupNoticeFeedsDataServiceFragment, error: ApiResult.Error<*>) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (fragment.isActive) {
                fragment.selectedIds.clear()
                fragment.presenter.loading = false
            }
        }

         fun handleSuccess(fragment: GroupNoticeFeedsDataServiceFragment, success: ApiResult.Success<*>) {
            clearSelected(fragment, success)
        }

        fun handleFailure(fragment: GroupNoticeFeedsDataServiceFragment, error: ApiResult.Error<*>) {
            clearSelectedOnFailure(fragment, error)
        }
    }
}
