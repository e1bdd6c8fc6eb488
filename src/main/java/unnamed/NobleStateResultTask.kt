/*
 * Toasts a finished request's outcome: the shared record's source on HTTP success, otherwise a
 * fixed network-error string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate.mihaaBoo

class NobleStateResultTask(private val response: Response<*>,private val record: Ref.ObjectRef<ParcelableRecord2?>):Runnable{
    override fun run() {
        mihaaBoo
        // The Ref is read only when this runs, so a null record on success gives a null text.
        ToastUtil2.showToast(
            SnsCapaAlbumExport.instance(),
            if (response.isSuccessful) record.element?.source else ResourceStrings.getString(
                R.string.mihaa_join_room_service_net_error
            )
        )
    }
}
