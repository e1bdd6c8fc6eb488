/*
 * Runnable that shows one toast whose text depends on the HTTP outcome: the record's source on
 * success, otherwise the join-room network-error string.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

class ResponseToastTask(val response: Response<*>, val ref: ObjectRef<ParcelableRecord2?>) : Runnable {
    override fun run() {
        ToastUtils2.showToast(SnsCapaAlbumExport.getContext(), if (response.isSuccessful) {
            // The record is read at run time, so it sees whatever the request code wrote into the
            // shared ref before posting.
            val record = ref.element
            record?.source
        } else {
            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        })
    }
}
