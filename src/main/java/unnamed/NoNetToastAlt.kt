/*
 * Runnable that shows the no-network string as a toast, using the instance from
 * SnsCapaAlbumExport.requireInstance().
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class NoNetToastAlt(record: ParcelableRecord2?) : Runnable {
    override fun run() {
        ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), ResourceStrings.getString(R.string.mihaa_no_net))
    }
}
