package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import org.nown.ciefq.R

/** The tip dropped over the custom gift item: the custom-gift bubble in a popup that closes on an outside touch. */
class GiftTipDropDown(context: Context?) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.mihaa_gift_custom_bubble_info, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    init {
        isOutsideTouchable = true
    }
}
