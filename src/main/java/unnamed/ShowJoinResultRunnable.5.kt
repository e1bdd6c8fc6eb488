package unnamed

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowJoinResultRunnable(
    private val response: Response<*>,
    private val ref: ObjectRef<RequestRecord?>
) : Runnable {
    /**
     * Shows the record's source text when the HTTP call succeeded, otherwise the join-room network
     * error.
     */
    override fun run() {
        ToastUtils2.showToast(
            SnsCapaAlbumExport.getInstance(),
            if (response.isSuccessful)
                ref.element?.source
            else
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        )
    }
}
