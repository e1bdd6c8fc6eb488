package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * Posted when the request throws; the toast always shows the no-network string.
 */
class NoNetNotifier(record: ParcelableRecord2) : Runnable {

	override fun run() {
		ToastUtil2.show(SnsCapaAlbumExport.getInstance(), getString(R.string.mihaa_no_net))
	}

}
