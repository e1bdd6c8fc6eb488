/*
 * Toast runnable: for a successful response it shows the record's source text, otherwise the
 * service network error string. It reads the record through the shared Ref when run.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowSendResultRunnable(val response: Response<*>, val recordRef: Ref.ObjectRef<ParcelableRecord2?>) : Runnable {
    override fun run() {
        val toastString = if (response.isSuccessful) recordRef.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        ToastUtil2.show(SnsCapaAlbumExport.current(), toastString)
    }
}
