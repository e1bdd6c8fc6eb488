/*
 * Runnable that, when run, shows the mihaa_no_net string as a toast through ToastUtils2.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class NoNetPostRunnable(record: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
