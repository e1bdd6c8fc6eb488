/*
 * Shows a toast when run: a successful response shows the source of the ref's element cast to
 * ParcelableRecord2, otherwise the join-room network error string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

// 显示结果提示
class ShowJoinResultTask(
    private val response: Response<*>,
    private val ref: Ref.ObjectRef<*>
): Runnable {
    override fun run() {
        ToastUtil2.showMessage(
            SnsCapaAlbumExport.getInstance(),
        if (response.isSuccessful) (ref.element as ParcelableRecord2?)?.source else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
