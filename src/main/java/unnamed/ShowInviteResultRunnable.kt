/*
 * Shows an invite toast when run. If the HTTP call succeeded, which only leads here with level
 * 34567, it shows the server's message. Otherwise it shows the service error string. The Ref is
 * read at run time.
 */
package unnamed

import kotlin.jvm.internal.Ref

import org.nown.ciefq.R

import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class ShowInviteResultRunnable(
    private val response: Response<*>,
    private val ref: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val context = SnsCapaAlbumExport.getInstance()
        val toastText = if (response.isSuccessful) {
            ref.element?.serverMessage
        } else {
            ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        }
        ToastUtils2.show(context, toastText)
    }
}
