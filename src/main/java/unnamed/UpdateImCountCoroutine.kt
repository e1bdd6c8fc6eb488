/*
 * Returns the sum of pending records from the record store opened with the application context.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

fun updateImCountCoroutine(): Int {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return RecordDao.getInstance(SnsCapaAlbumExport.Companion.appContext()).sumPending()
}
