package subarea.filepath.axis.dete.talent

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

/**
 * Mostra o toast de falta de rede quando uma requisição falha.
 * É enfileirado na thread principal.
 */
class ShowNoNetToastTask(record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Toasts the fixed no-network text with the SnsCapaAlbumExport instance as context, so it
        // must run on the main thread.
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
