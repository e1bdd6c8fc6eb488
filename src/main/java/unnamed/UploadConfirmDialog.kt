package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A confirm dialog with a title, a message (plain or styled) and two buttons. show() lets the
 * caller set the texts before it is shown, and runs onConfirm or onCancel for the button tapped.
 */
class UploadConfirmDialog : DialogFragment() {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    fun setTitle(text: CharSequence?) {
        title = text
    }

    fun setMessage(text: CharSequence?) {
        message = text
    }

    fun setHtmlMessage(text: CharSequence?) {
        message = text
    }

    fun setPositiveText(text: CharSequence?) {
        positiveText = text
    }

    fun setNegativeText(text: CharSequence?) {
        negativeText = text
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onConfirm() }
            .setNegativeButton(negativeText) { _, _ -> onCancel() }
            .create()

    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            configure: (UploadConfirmDialog) -> UploadConfirmDialog,
            onConfirm: () -> Unit,
            onCancel: () -> Unit,
        ) {
            val dialog = configure(UploadConfirmDialog())
            dialog.onConfirm = onConfirm
            dialog.onCancel = onCancel
            dialog.show(manager, "UploadConfirmDialog")
        }
    }
}
