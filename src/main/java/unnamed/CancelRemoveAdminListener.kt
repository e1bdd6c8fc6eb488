/*
 * Dialog button handler that dismisses the remove-admin dialog when given one.
 */
package unnamed

class CancelRemoveAdminListener : ItemPainter {
    override fun paint(dialog: DialogCallback?, which: Int) {
        dialog?.dismiss()
    }
}
