/*
 * Shows a toast when run: the record's server message if the response succeeded, otherwise the
 * service-error text; the ObjectRef is read at run time, not at construction.
 */
package unnamed

import kotlin.jvm.internal.Ref

import org.nown.ciefq.R

import retrofit2.Response

import subarea.filepath.axis.SnsCapaAlbumExport

class PostResultMessageTask(
    private val response: Response<*>,
    private val recordRef: Ref.ObjectRef<ParcelableRecord2?>
) : Runnable {

    override fun run() {
        ToastUtils2.show(
            SnsCapaAlbumExport.Companion.getInstance(),
            if (response.isSuccessful) recordRef.element?.message else ResourceStrings.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
