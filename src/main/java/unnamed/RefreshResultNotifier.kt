/*
 * Runnable that toasts the record's source text after a successful response, or a fixed
 * network-error string when the response failed.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ResourceStrings.getString

class RefreshResultNotifier(private val response: Response<*>, private val ref: Ref.ObjectRef<*>) : Runnable {

	override fun run() {
		// The element is cast to a nullable ParcelableRecord2, so a null element or source gives
		// null text.
		val error = if (response.isSuccessful) (ref.element as ParcelableRecord2?)?.source else getString(R.string.mihaa_join_room_service_net_error)
		ToastUtil2.show(SnsCapaAlbumExport.getInstance(), error)
	}

}
