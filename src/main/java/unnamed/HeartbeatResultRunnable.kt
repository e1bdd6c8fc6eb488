package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Meant for the main thread. On an HTTP success it toasts the message in source, which may be null;
 * otherwise a generic error.
 */
class HeartbeatResultRunnable(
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
