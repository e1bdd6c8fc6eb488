/*
 * Builds request parameters from the current room id and the typed text, then sends them on one of
 * two paths depending on whether SnsCapaAlbumExport reports a connection.
 */
package unnamed

import android.text.Editable
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

suspend fun sendClick(roomId: Editable) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val params = AngelInfoUtils.getAngelInfo(RoomController.getInstance().getRoomId(), roomId.toString())
    // 根据连接状态选择发送方式
    if (SnsCapaAlbumExport.isConnected()) {
        CoroutineRunner.runInContext { sendRequestWrapper(true, params) }
    } else {
        // Only the disconnected path signs the params, and it calls translateRequest with both
        // flags false, so params go unencoded and the record is not marked active.
        RequestUtils.addSignature(params)
        CoroutineRunner.runInContext { translateRequest(false, false, params) }
    }
}
