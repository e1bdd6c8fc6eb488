package subarea.filepath.frames.recoginition.fitsize.inteval

import android.view.LayoutInflater
import android.view.View

/**
 * What a PopupBuilder popup shows: the delegate makes the content view and may give the popup's gravity, offsets
 * and sizes. Each delegate overrides only the few hooks it needs (under the names its callers use); every other
 * hook answers nothing (null view, 0), and the popup takes the first view and the first placement given.
 */
interface GiftTipDelegate {
    fun createView(inflater: LayoutInflater): View? = null
    fun createContentView(inflater: LayoutInflater): View? = null
    fun getContentView(inflater: LayoutInflater): View? = null
    fun createMoreView(inflater: LayoutInflater): View? = null
    fun createNoStartView(inflater: LayoutInflater): View? = null

    /** android.view.Gravity of the content in its parent (when the popup has no anchor); 0: the builder's. */
    fun getGravity(): Int = 0
    fun getPopupGravity(): Int = 0
    fun getPlacement(): Int = 0
    fun getPosition(): Int = 0

    /** Pixels the content is moved right / down from its place. */
    fun getOffsetX(): Int = 0
    fun getOffsetY(): Int = 0
    fun getXOffset(): Int = 0
    fun getYOffset(): Int = 0
    fun getHorizontalOffset(): Int = 0
    fun getVerticalOffset(): Int = 0
    fun getMarginStart(): Int = 0
    fun getMarginEnd(): Int = 0

    fun getArrowOffset(): Int = 0
    fun getArrowPosition(): Int = 0
    fun getArrowDirection(): Int = 0
    fun getPriority(): Int = 0
    val topPriority: Int get() = 0
    val bottomPriority: Int get() = 0
    fun getMaxCount(): Int = 0
    fun getPageSize(): Int = 0
    fun getColumnCount(): Int = 0
    fun getItemHeight(): Int = 0
    fun getLayoutType(): Int = 0
    fun getRequestCode(): Int = 0
    fun getMaxHeight(): Int = 0
    fun getDisplayType(): Int = 0
    val viewType: Int get() = 0
    fun getSpanSize(): Int = 0
    fun getSpanCount(): Int = 0
    fun getType(): Int = 0
    fun getAnimationType(): Int = 0
    fun getPopupWidth(): Int = 0
    fun getFlags(): Int = 0
    fun getAutoDismissMs(): Int = 0
    fun isDismissible(): Boolean = true
}
