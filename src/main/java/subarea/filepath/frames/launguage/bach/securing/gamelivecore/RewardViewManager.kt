package subarea.filepath.frames.launguage.bach.securing.gamelivecore

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import unnamed.RoomUserInfo
import unnamed.ShowConfig

/**
 * The reward pop-ups of the gift banners, drawn over the banners' parent: the threshold a banner
 * reached, the coins a gift won and the super-gift rewards. Each pop-up is a text centred on the
 * banner row's screen height y that rises and fades out; a new one on the same row (first or
 * second banner) replaces the one still showing there.
 */
class RewardViewManager(private val parent: ViewGroup) {
    private val shown = HashMap<Boolean, View>()

    fun clear() {
        shown.values.forEach { remove(it) }
        shown.clear()
    }

    fun showThreshold(isFirst: Boolean, y: Int, threshold: Int) {
        pop(isFirst, y, threshold.toString())
    }

    fun showGift(isFirst: Boolean, y: Int, title: String, coins: Int, times: Float) {
        pop(isFirst, y, "$title $coins ${times}x")
    }

    fun showSuperGift(isFirst: Boolean, height: Int, title: String, coins: Int, times: Float, txs: Boolean) {
        // txs: the bigger, longer pop-up of the higher super-gift levels.
        pop(isFirst, height, "$title $coins ${times}x", if (txs) 1.5f else 1.2f, if (txs) 2400L else 1600L)
    }

    fun playSuperReward(userInfo: RoomUserInfo?, showConfig: ShowConfig?, model: VfxModel.VfxItem) {
        // Shown across the middle of the parent, apart from the two banner rows.
        val text = TextView(parent.context)
        text.text = "${userInfo?.name ?: ""} ${model.coinsPro}"
        text.gravity = Gravity.CENTER
        parent.addView(text, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        text.y = parent.height / 2f
        text.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(2400L).withEndAction { remove(text) }.start()
    }

    private fun pop(isFirst: Boolean, y: Int, content: String, scale: Float = 1f, duration: Long = 1200L) {
        shown.remove(isFirst)?.let { remove(it) }
        val text = TextView(parent.context)
        text.text = content
        text.gravity = Gravity.CENTER
        parent.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Screen y to the parent's own coordinates.
        val origin = IntArray(2)
        parent.getLocationOnScreen(origin)
        text.y = (y - origin[1]).toFloat()
        text.scaleX = scale
        text.scaleY = scale
        shown[isFirst] = text
        text.animate().translationYBy(-text.textSize * 3).alpha(0f).setDuration(duration).withEndAction {
            if (shown[isFirst] === text) shown.remove(isFirst)
            remove(text)
        }.start()
    }

    private fun remove(view: View) {
        view.animate().cancel()
        parent.removeView(view)
    }
}
