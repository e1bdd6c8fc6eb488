/*
 * Implements ItemPainter so that painting any item simply dismisses the supplied dialog, whatever
 * item index is passed.
 */
package subarea.filepath.axis.dete.talent

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.DialogCallback
import unnamed.ItemPainter

/**
 * Listener que fecha o diálogo.
 */
class DismissDialogListener : ItemPainter {
    override fun paint(dialog: DialogCallback, item: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        dialog.dismiss()
    }
}
