/*
 * Runnable that shows a toast after a join-room request: the record's source text if the HTTP
 * response succeeded, otherwise the network-error string.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class JoinRoomResultToastAlt(private val response: Response<*>, private val record: ObjectRef<ParcelableRecord2?>) : Runnable {
    override fun run() {
        ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), if (this.response.isSuccessful) this.record.element?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
    }
}
