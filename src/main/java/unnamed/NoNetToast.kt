/*
 * Runnable that shows the no-network string as a toast through the SnsCapaAlbumExport instance.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class NoNetToast(record: ParcelableRecord2) : Runnable {
  override fun run() {
    ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
  }
}
