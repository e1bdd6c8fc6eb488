package subarea.filepath.axis.dete.talent

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/**
 * Mostra o toast de falta de rede quando a requisição do quitFamily falha.
 * É enfileirado na thread principal.
 */
class ShowNoNetRunnable(record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Shows the fixed no-network text with the SnsCapaAlbumExport instance as context.
        // joinRoomRequest posts this to the main thread.
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
