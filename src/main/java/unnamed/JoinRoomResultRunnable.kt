/*
 * Posted through MainThreadPoster by roomReqPostBodyCoroutine. On HTTP success it toasts the
 * record's source message, which is null when no record was tagged; otherwise it toasts the
 * generic service-net error string.
 */
package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

class JoinRoomResultRunnable(
    private val response: Response<*>,
    private val holder: ObjectRef<ParcelableRecord2?>
) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) holder.element?.source else ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
