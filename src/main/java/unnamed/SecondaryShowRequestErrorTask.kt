/*
 * Runnable that toasts a failed request: on an HTTP success it shows the server message stored in
 * the record's source, otherwise the localized service error text.
 */
package unnamed

import okhttp3.ResponseBody
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import kotlin.jvm.internal.Ref.ObjectRef

internal class SecondaryShowRequestErrorTask(private val response: Response<ResponseBody>, private val info: ObjectRef<ParcelableRecord2?>) : Runnable {
    override fun run() {
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful) { info.element?.source }
            else { ResourceUtils.getString(R.string.mihaa_join_room_service_net_error) })
    }
}
