/*
 * Main-thread runnable, posted by refreshPost's catch block, that shows the no-network string as a
 * toast.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ResourceStrings.getString
import unnamed.ToastUtil2.show

class RefreshNoNetNotifier(record: ParcelableRecord2) : Runnable {
    override fun run() {
        show(SnsCapaAlbumExport.getInstance(), getString(R.string.mihaa_no_net))
    }
}
