/*
 * Shows a toast when run, and the Retrofit response picks its text: on success, the source of the
 * record held in the shared reference; otherwise, the network-error string.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import kotlin.jvm.internal.Ref

import org.nown.ciefq.R

import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtil2

class LoadResultRunnable(private val response: Response<*>, private val
ref: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
response.let {
            it.isSuccessful.let {
                // On success the reference's element is cast to a nullable ParcelableRecord2, so a
                // null element gives a null message and an element of any other type throws
                // ClassCastException.
                if (it) (ref.element as ParcelableRecord2?)?.source else
(ResourceStrings.getString(R.string.mihaa_join_room_service_net_error))
            }
        })
    }
}
