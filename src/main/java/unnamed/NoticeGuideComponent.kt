package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.nown.ciefq.R
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate

/** The one-time guide bubble that MusicRoomFragment shows at the room's top notice icon (mihaa_ivTopActNotice). */
class NoticeGuideComponent : GiftTipDelegate {
    override fun createView(inflater: LayoutInflater): View =
        TextView(inflater.context).apply {
            text = ResourceStrings.getString(R.string.mihaa_activity_state_notice)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#CC000000"))
            val pad = DimensionUtils.dp2px(8f)
            setPadding(pad, pad, pad, pad)
        }
}
