package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Main-thread toast. It shows the server's error name when HTTP succeeded, otherwise the service
 * error text. It reads record only when run.
 */
class PostTypedResultTask(
    private val request: Response<ResponseBody>,
    private val record: Ref.ObjectRef<ParcelableRecord2?>,
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.showToast(
            SnsCapaAlbumExport.getInstance(),
            if (request.isSuccessful)
                record.element?.source
            else
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
