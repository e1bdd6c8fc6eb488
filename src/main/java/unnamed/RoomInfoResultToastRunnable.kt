/*
 * Toasts a request's outcome: the record's source text when the HTTP response succeeded, otherwise
 * the join-room network error string. Its body is the same as MyRoomResultToastRunnable's.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RoomInfoResultToastRunnable(
    private val response: Response<ResponseBody>,
    private val recordRef: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // recordRef is read only when this runs, so it shows any updates made to the shared record
        // before then.
        ToastUtils2.showToast(SnsCapaAlbumExport.instance, if (response.isSuccessful) recordRef.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
    }
}
