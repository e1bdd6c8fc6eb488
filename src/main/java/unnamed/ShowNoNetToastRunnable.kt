/*
 * When run, shows the no-network toast through ToastUtils2, passing the SnsCapaAlbumExport
 * instance.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowNoNetToastRunnable(record: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtils2.showToast(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
