package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * Shows the no-network toast; the record passed in is never read.
 */
class RefreshNoNetNotifier(record: ParcelableRecord2) : Runnable {

	override fun run() {
		ToastUtil2.show(SnsCapaAlbumExport.getInstance(), getString(R.string.mihaa_no_net))
	}

}
