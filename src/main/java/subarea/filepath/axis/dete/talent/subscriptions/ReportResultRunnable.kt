/*
 * Shows the outcome of a failed or flagged request as a toast; GetRequestJob posts it to the main
 * thread together with the shared record holder.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import okhttp3.ResponseBody

import org.nown.ciefq.R

import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/** 在主线程提示请求结果。 */
class ReportResultRunnable(
    private val response: Response<ResponseBody>,
    private val recordRef: ObjectRef<ParcelableRecord2?>,
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.showMsg(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) {
                // For an HTTP success the record's source is shown, which GetRequestJob sets to
                // the envelope message whenever the code is non-zero.
                recordRef.element?.source
            } else {
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }
}
