/*
 * Main-thread Runnable that shows the fixed no-network toast through ToastUtil2, using the
 * application instance from SnsCapaAlbumExport.
 */
package subarea.filepath.axis.dete.talent

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtil2

class NoNetResultReporterB(record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.showToast(SnsCapaAlbumExport.Companion.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
