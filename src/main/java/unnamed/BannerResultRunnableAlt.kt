/*
 * Runnable that shows a toast when run. The text is the record's source text if the response
 * succeeded, or the localized network-error string if it did not.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class BannerResultRunnableAlt(
    private val response: Response<*>,
    private val ref: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {

    override fun run() {
        ToastUtil2.showToast(SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) {
                ref.element?.source
            } else {
                ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
            }
        )
    }
}
