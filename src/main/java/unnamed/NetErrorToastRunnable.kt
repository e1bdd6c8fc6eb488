/*
 * Shows a toast when run: a successful response shows the record's source, which is null if the
 * record is unset, and any other response shows a fixed network-error string.
 */
package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlin.jvm.internal.Ref.ObjectRef

internal class NetErrorToastRunnable(
    private val response: Response<*>,
    private val record: ObjectRef<ParcelableRecord2?>
) : Runnable {

    override fun run() {
        ToastUtil2.show(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) {
                record.element?.source
            } else {
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }
}
