/*
 * Runnable that shows the fixed no-network toast; the sync action posts it when its request throws
 * and the request carries a record tag.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate.mihaaBoo

class NobleStateErrorTask(record: ParcelableRecord2):Runnable{
    override fun run() {
        mihaaBoo
        ToastUtil2.showToast(
            SnsCapaAlbumExport.instance(),
            ResourceStrings.getString(R.string.mihaa_no_net)
        )
    }
}
