/*
 * Runnable posted after a failed call that shows the localized no-network toast, using
 * SnsCapaAlbumExport.getInstance() as context.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

internal class SecondaryShowNoNetTask(private val info: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(),
            ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
