/*
 * Toasts the outcome of a tab configuration request: after an HTTP success it shows the record's
 * source, which holds the envelope message; otherwise it shows the generic net-error string.
 */
package unnamed

import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlin.jvm.internal.Ref.ObjectRef

class ResultPostRunnable(private val response: Response<ResponseBody>, private val record: ObjectRef<ParcelableRecord2>) : Runnable {
    override fun run() {
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record.element?.source else ResourceUtils.getString(
            R.string.mihaa_join_room_service_net_error))
    }
}
