/*
 * Runnable that, when run, shows a toast with the no-network string, using the context from
 * SnsCapaAlbumExport.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import unnamed.ParcelableRecord2
import unnamed.ResourceUtils
import unnamed.ToastUtils2

class MedalNoNetToastTask(record: ParcelableRecord2) : Runnable {
    override fun run() {
        ToastUtils2.showToast(SnsCapaAlbumExport.getContext(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
