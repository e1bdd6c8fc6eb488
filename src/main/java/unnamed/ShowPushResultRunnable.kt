/*
 * Runnable that shows a toast on the app instance: the record's source text if the HTTP response
 * succeeded, otherwise the join-room network-error string.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowPushResultRunnable(private val response: Response<*>, private val record: ObjectRef<ParcelableRecord2?>) :
    Runnable {
    override fun run() {
        // record.element is read only when run executes, so a value assigned to the ref after
        // construction is the one shown.
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
    }
}
