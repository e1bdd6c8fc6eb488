/*
 * Runnable that, when run, shows the no-network string resource as a toast on the app instance.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class ShowPushNoNetRunnable(lw: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceStrings.getString(
                R.string.mihaa_no_net
            )
        )
    }

}
