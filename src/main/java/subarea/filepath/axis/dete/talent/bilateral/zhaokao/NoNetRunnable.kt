/*
 * When run, shows the no-network string as a toast through ToastUtil2, with the instance from
 * SnsCapaAlbumExport as the context, so it can be posted to any handler or executor that takes a
 * Runnable.
 */
package subarea.filepath.axis.dete.talent.bilateral.zhaokao

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.ParcelableRecord2
import unnamed.ResourceStrings
import unnamed.ToastUtil2

class NoNetRunnable(record: ParcelableRecord2?) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(),
ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
