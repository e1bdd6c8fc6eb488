/*
 * Runnable that shows the no-network string as a toast on SnsCapaAlbumExport.current().
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowSendNoNetRunnable(record: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtil2.show(SnsCapaAlbumExport.current(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
