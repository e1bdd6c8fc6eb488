/*
 * Runnable that toasts a message chosen from a Retrofit response and a record holder.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class AltShowServiceErrorTask(
    val response: Response<*>,
    val ref: ObjectRef<ParcelableRecord2?>
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The holder is read only when the task runs, so changes to its element made after
        // construction are seen; a 2xx response shows the record's source text.
        ToastUtil2.show(
            SnsCapaAlbumExport.instance,
            if (response.isSuccessful)
                ref.element?.source
            else
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
