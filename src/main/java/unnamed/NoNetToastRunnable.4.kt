package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class NoNetToastRunnable(recordRef: ParcelableRecord2?) : Runnable {
    /**
     * Shows the fixed no-network message, posted after a request threw an exception.
     */
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
