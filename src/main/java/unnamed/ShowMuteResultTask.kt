/*
 * Runnable that toasts record.source when the response succeeded, otherwise the generic
 * service-error string; record.source is null when record is null.
 */
package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowMuteResultTask(val response: Response<*>, val record: ParcelableRecord2?) : Runnable {
    override fun run() {
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
    }
}
