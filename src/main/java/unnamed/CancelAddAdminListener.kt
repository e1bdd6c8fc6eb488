/*
 * Dialog button handler whose click only dismisses the dialog, if any.
 */
package unnamed

class CancelAddAdminListener : ItemPainter {
    override fun paint(dialog: DialogCallback?, which: Int) {
        dialog?.dismiss()
    }
}
