package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup

/**
 * The follow tip over the room's bottom bar (MusicRoomFragment.FollowTipTask): the tip text; a tap follows the
 * room's owner (the follow request, 3103, as the user dialog sends it) and closes the tip.
 */
class FollowTipComponent(private val rule: FeedItem?, private val tipText: String?) : GiftTipDelegate {
    lateinit var popup: Popup

    override fun createView(inflater: LayoutInflater): View =
        TextView(inflater.context).apply {
            text = tipText ?: ""
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC000000"))
            val pad = DimensionUtils.dp2px(8f)
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                rule?.let { BlacklistManager.getInstance().submitRequest(it.getMaxValue(), 3103) }
                popup.dismiss()
            }
        }
}
