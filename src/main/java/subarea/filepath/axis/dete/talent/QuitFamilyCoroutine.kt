/*
 * Sends the request with an empty account map through joinRoomWrapper and reacts in the activity.
 * On success it hides the loading dialog and finishes the activity when the returned value is
 * true. On failure it only hides the loading dialog.
 */
package subarea.filepath.axis.dete.talent

import kotlinx.coroutines.coroutineScope
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.MapFactory
import unnamed.DialogUtils
import unnamed.RequestUtils.prepareParams

/**
 * Envia a requisição de quitFamily e trata o resultado na activity.
 */
suspend fun quitFamily(activity: ChameleonProxyActivity) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val anonymousParams = MapFactory.AccountParams.accountEmpty()
    // When connected, the map is encoded and record.active is set true; otherwise prepareParams
    // runs first and the map is posted as is.
    val execute = if (SnsCapaAlbumExport.isConnected()) {
        coroutineScope {
            joinRoomWrapper(true, true, anonymousParams)
        }
    } else {
        prepareParams(anonymousParams)
        coroutineScope {
            joinRoomWrapper(false, false, anonymousParams)
        }
    }
    execute.onSuccess { data ->
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // If the activity is no longer active, this returns before hideLoading runs.
        if (!activity.isActive) return@onSuccess
        DialogUtils.hideLoading()
        if (data) {
            activity.finish()
        }
    }.onFailure {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        DialogUtils.hideLoading()
    }
}
