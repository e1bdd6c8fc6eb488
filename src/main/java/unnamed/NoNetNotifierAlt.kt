/*
 * Runnable whose run shows the no-network string resource through ToastUtil2.show, passing the
 * SnsCapaAlbumExport instance as the first argument.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ResourceStrings.getString
import unnamed.ToastUtil2.show

class NoNetNotifierAlt(record: ParcelableRecord2) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        show(SnsCapaAlbumExport.getInstance(), getString(R.string.mihaa_no_net))
    }
}
