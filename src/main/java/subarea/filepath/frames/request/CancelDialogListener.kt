package subarea.filepath.frames.request

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.AppDialog
import unnamed.DialogCallback

class CancelDialogListener :DialogCallback{
    /**
     * Any button index cancels the dialog, because the index i is never read.
     */
    override fun complete(dialogInterface: AppDialog, i: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        dialogInterface.cancel()
    }
}
