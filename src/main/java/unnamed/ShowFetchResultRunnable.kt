/*
 * Shows a toast for a finished card-detail request: the record's source text when the HTTP call
 * succeeded, otherwise the network-error string.
 */
package unnamed

import okhttp3.ResponseBody

import org.nown.ciefq.R

import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ShowFetchResultRunnable(
    private val response: Response<ResponseBody>,
    private val record: kotlin.jvm.internal.Ref.ObjectRef<ParcelableRecord2?>,
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val msg: String? = if (response.isSuccessful) {
            // source is filled only when the body reported a nonzero count, so it can be null
            // here.
            record.element?.source
        } else {
            ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        }
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), msg)
    }
}
