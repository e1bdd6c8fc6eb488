package subarea.filepath.axis.dete.talent

import android.view.View
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Listener responsável por interagir com o moreMenu
 * A função dele é fechar o menu e mostrar o diálogo de saída
 */
class ExitClickListener(private val activity: ChameleonProxyActivity) : View.OnClickListener {
    /**
     * Método que apenas fecha o menu popup e mostra o diálogo de saída
     */
    override fun onClick(v: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val item: Popup? = activity.moreMenu
        // Dismiss the popup, if present, before the dialog. A null moreMenu still shows the quit
        // dialog.
        if (item != null) {
            item.dismiss()
        }
        activity.showQuitDialog()
    }
}
