/*
 * Main-thread toast runnable. After an HTTP success it shows the message stored as the tag's
 * source, which a level of 34567 always sets first; otherwise it shows the generic service error
 * string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ResourceStrings.getString
import unnamed.ToastUtil2.show

class RefreshSuccessNotifier(
    private val response: Response<ResponseBody>,
    private val ref: Ref.ObjectRef<ParcelableRecord2>
) : Runnable {
    override fun run() {
        show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) ref.element?.source else getString(R.string.mihaa_join_room_service_net_error))
    }
}
