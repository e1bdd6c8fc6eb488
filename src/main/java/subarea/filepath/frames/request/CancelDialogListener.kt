/*
 * Dialog button handler that cancels whichever dialog it is given, ignoring the index argument.
 */
package subarea.filepath.frames.request

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

import unnamed.DialogCallback
import unnamed.ItemPainter

class CancelDialogListener :ItemPainter{
    override fun paint(dialogInterface: DialogCallback, i: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        dialogInterface.cancel()
    }
}
