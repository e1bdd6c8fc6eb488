/*
 * Runnable that RequestCoroutine posts through MainThreadPoster after a thrown error; run shows
 * the no-network toast via ToastUtil2, and the record argument is not kept.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class ShowNoNetTask(record: ParcelableRecord2) : Runnable {

    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtil2.show(SnsCapaAlbumExport.getInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
