package unnamed

import android.view.View
import android.view.ViewGroup
import org.nown.ciefq.R

/**
 * The medal tier icons (tiers 1 to 4; other values are clamped into that range) and the shared
 * look of the medal cells.
 */
object MedalIcons {
    private val icons = intArrayOf(
        R.drawable.mihaa_ic_medal_label1,
        R.drawable.mihaa_ic_medal_label2,
        R.drawable.mihaa_ic_medal_label3,
        R.drawable.mihaa_ic_medal_label4
    )

    @JvmStatic
    fun getIconRes(level: Int): Int = icons[level.coerceIn(1, icons.size) - 1]

    @JvmStatic
    fun getIcon(count: Int): Int = getIconRes(count)

    @JvmStatic
    fun labelIconRes(level: Int): Int = getIconRes(level)

    /** A medal cell sits on the medal background. */
    @JvmStatic
    fun applyItemStyle(view: View) {
        view.setBackgroundResource(R.drawable.mihaa_ic_medal_bg)
    }

    @JvmStatic
    fun styleItemView(view: ViewGroup) = applyItemStyle(view)

    /** Lays the medal screen out and redraws it once its lists have been filled. */
    @JvmStatic
    fun update(root: View) {
        root.requestLayout()
        root.invalidate()
    }
}
