/*
 * Builds the toast text when run on the main thread. A successful response shows the record's
 * source message, read at run time through the shared Ref; a failed one shows the join-room net
 * error text.
 */
package unnamed

import kotlin.jvm.internal.Ref

import org.nown.ciefq.R

import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport

class ShowResultRunnable(
    private val response: Response<*>,
    private val record: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        val message = if(response.isSuccessful) {
            record.element?.source
        } else {
            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        }
        ToastUtils2.showToast(
            SnsCapaAlbumExport.getInstance(),
            message
        )
    }
}
