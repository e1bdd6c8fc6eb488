package subarea.filepath.axis.dete.talent

import org.nown.ciefq.R
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import okhttp3.ResponseBody
import unnamed.ToastUtils2
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Mostra o toast com a mensagem do servidor, ou o erro de serviço quando a resposta HTTP falhou.
 * É enfileirado na thread principal.
 */
class ShowResultToastTask(
    private val response: Response<ResponseBody>,
    private val recordRef: ObjectRef<ParcelableRecord2?>
) : Runnable {
    constructor(response: Response<ResponseBody>, record: ParcelableRecord2?) :
        this(response, ObjectRef<ParcelableRecord2?>().also { it.element = record })

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val text: String?
        if (response.isSuccessful) {
            // On HTTP success, shows the server message that joinRoomRequest stored in
            // record.source for a non-zero code. With a null record or no stored message, the text
            // is null.
            text = recordRef.element?.source
        } else {
            text = ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
        }
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), text)
    }
}
