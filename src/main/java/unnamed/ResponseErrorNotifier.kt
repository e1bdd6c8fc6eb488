/*
 * Shows an error toast on the main thread: the record's source message when the HTTP response
 * succeeded, otherwise a generic network-error text.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class ResponseErrorNotifier(
    private val response: Response<ResponseBody>,
    private val ref: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful)
                ref.element?.source
            else
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
