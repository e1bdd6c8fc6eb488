package unnamed

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Toast for a request that threw; the message is always the fixed no-network text.
 */
class ShowNoNetRunnable(
    lw: ParcelableRecord2,
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
