package subarea.filepath.axis.dete.talent

import android.view.View
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Listener que abre a APTableViewBaseCellV2Activity
 * Também interage com o moreMenu : para o fechamento do menu
 */
class BackClickListener(private val activity: ChameleonProxyActivity) : View.OnClickListener {
    /**
     * Método que, em sequência, dispensa o menu popup e dá início à activity a qual o usuário navegará
     */
    override fun onClick(v: View?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val item: Popup? = activity.moreMenu
        // The popup is dismissed only if present. Navigation still happens when moreMenu is null.
        if (item != null) {
            item.dismiss()
        }
        // Passes the activity's entryType along unchanged.
        APTableViewBaseCellV2Activity.start(activity, activity.entryType)
    }
}
