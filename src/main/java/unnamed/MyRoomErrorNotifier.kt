/*
 * Main-thread Runnable for thrown requests that toasts the no-network string; it ignores the
 * record it is given.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// 无网络 Toast Runnable，请求抛出异常时使用
class MyRoomErrorNotifier(
    @Suppress("UNUSED_PARAMETER") record: ParcelableRecord2?
) : Runnable {
    override fun run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ToastUtils2.show(SnsCapaAlbumExport.getInstance(), ResourceUtils.getString(R.string.mihaa_no_net))
    }
}
