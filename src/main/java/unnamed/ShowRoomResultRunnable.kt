/*
 * Shows a toast on run. It uses the record's server message when the response was HTTP-successful,
 * and otherwise the generic join-room network error string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * The record arrives as a Ref, so run reads whatever source was stored before posting; a null
 * record gives a null message.
 */
class ShowRoomResultRunnable(
    private val response: Response<*>, private val record: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        MToast.mBuild(
            SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) record.element?.source else ResourceUtils.getString(
                R.string.mihaa_join_room_service_net_error
            )
        )
    }
}
