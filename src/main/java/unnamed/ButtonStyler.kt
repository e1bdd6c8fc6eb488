/*
 * Styles only the end view of a pair, giving it a framed background and the primary text color,
 * and leaves startView unchanged.
 */
package unnamed

import android.widget.TextView
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport

class ButtonStyler : ButtonStyle {
    override fun applyStyle(startView: TextView, endView: TextView) {
        endView.setBackgroundResource(R.drawable.mihaa_shape_frame_primary_r40)
        endView.setTextColor(ResourceStrings.getColor(SnsCapaAlbumExport.appContext.context,R.color.mihaa_primary))
    }
}
