package subarea.filepath.frames.recoginition.fitsize.chlid

import android.view.View
import unnamed.Dimens2
import unnamed.ViewStyler

/**
 * Gives a bar of the room (the message tabs) its background: translucent black with round
 * corners.
 */
object ViewDecorator {
    @JvmStatic
    fun decorate(view: View) {
        ViewStyler.of(view).solid(0x33000000, Dimens2.dpToPx(12f).toFloat())
    }
}
