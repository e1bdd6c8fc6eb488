/*
 * Runnable that shows a toast when run: the source of ref.element if the response succeeded,
 * otherwise the join-room service-error string.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class ServiceErrorToast2(val response: Response<*>, val ref: Ref.ObjectRef<ParcelableRecord2?>) : Runnable {

  override fun run() {
    ToastUtils2.show(SnsCapaAlbumExport.getInstance(), if (response.isSuccessful) {
      ref.element?.source
    } else {
      ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
    })
  }
}
