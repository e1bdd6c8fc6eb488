/*
 * Posts nothing itself; when run, shows a toast with the localized no-network message.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class NoNetNotifier(record: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtils2.show(
            SnsCapaAlbumExport.getInstance(),
            ResourceUtils.getString(R.string.mihaa_no_net)
        )
    }
}
