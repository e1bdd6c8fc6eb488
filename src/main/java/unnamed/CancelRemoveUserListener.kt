/*
 * Dialog button handler that dismisses the remove-user dialog when given one.
 */
package unnamed

class CancelRemoveUserListener : ItemPainter {
    override fun paint(dialog: DialogCallback?, which: Int) {
        dialog?.dismiss()
    }
}
