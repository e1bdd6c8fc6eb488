/*
 * Adds a custom-gift entry to gift lists and shows hint popups driven by a per-user text that
 * `saveText` stores in `AccountStore`. `readCachedText` loads that text into `cachedText`, and
 * `clearCachedText` empties both the store and the field. `showGiftCustomCome` reads the text
 * during an idle pass and, when it is non-empty, anchors one `Popup` to the gift button.
 * `bindGiftItem` posts a drop-down above the custom item and then clears the text, so each saved
 * text yields that drop-down once. `selectTabIndex` moves the default selection to the type-2 page
 * while the text is present.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder
import kotlinx.coroutines.Dispatchers

internal object GiftCustomBubble {
    /**
     * Marks the injected item through `memberId` and is also part of the preference key;
     * `bindGiftItem` and `showCustomGiftDialog` act only on items whose `memberId` equals it.
     */
    @JvmField
    val customGiftTag =
        StringDecoder.decode("CBsBWjEMAh1aDAQ6EggfFw===")

    /**
     * Holds the one visible bubble: `createBubble` returns early while this is non-null, and
     * `dismissBubble` resets it so a later call can create a new bubble.
     */
    @JvmField
    var popup: Popup? = null
    /**
     * Null or empty means not loaded. `readCachedText` goes back to the store on every call while
     * this stays empty.
     */
    @JvmField
    var cachedText: String? = null

    private fun buildTitle(): String = StringDecoder.decode("ARMRaQcJAy1bEB0KCyUOEEcP=")
    private fun buildSubtitle(): String = StringDecoder.decode("HBoIWSkGERpsFgsHChQ==")

    /**
     * The key includes the current user's id, so each user keeps a separate stored text.
     */
    private fun getPrefKey(): String {
        val uid = ProfileCacheManager.getInstance().getCurrentRecord().userId
        return StringDecoder.decodeFormat("AhsPTw8wVF8IUjYIDxkOEzgNXElFMU0MBAA==", uid, customGiftTag)
    }
    private fun buildDescText(desc: String): String = StringDecoder.decodeFormat(
        "TBUCWk4EEhdtDAQAXFECGw9PDzBUXwhSSUkCFBwRXQ4DBh8PTzxKV0BD=",
        getPrefKey(), desc
    )

    private fun buildTipText(desc: String): String = StringDecoder.decodeFormat(
        "TB8GXAVPHAtXIAYIA0tPHw5GDw4oTR9FWEVdUQsXFE1UTxoHRgIIOkVDSUA==",
        getPrefKey(), desc
    )

    private fun readCachedText(): String {
        if (cachedText.isNullOrEmpty()) {
            val text = AccountStore.instance.getString(getPrefKey(), "") ?: ""
            cachedText = text
            trackEvent { buildDescText(text) }
        }
        return cachedText ?: ""
    }

    // 文案延迟构造，此处不做任何处理
    private fun trackEvent(message: () -> String) {}

    @JvmStatic
    fun saveText(desc: String) {
        trackEvent { buildTipText(desc) }
        AccountStore.instance.putString(getPrefKey(), desc)
    }

    /** 动态注入"自定义送礼"入口到列表 */
    @JvmStatic
    fun addCustomGiftItem(tabPageInfo: GiftData, items: MutableList<RoomMemberInfo>): Boolean {
        // Only a type-2 page gets the entry, inserted at index 0. The result is true only when the
        // list then has exactly one element: an empty type-2 list gives 1 and true, while three
        // items give 4 and false.
        if (tabPageInfo.type == 2) {
            val item = RoomMemberInfo().apply {
                remark = "2131166057"
                extra = ResourceStrings.getString(R.string.mihaa_txt_gift_custom2)
                memberId = customGiftTag
            }
            items.add(0, item)
        }
        return items.size == 1
    }

    /** 有缓存文案时选中自定义 tab，返回选中 tab 的索引 */
    @JvmStatic
    fun selectTabIndex(pages: MutableList<GiftData>): Int {
        val custom = pages.firstOrNull { it.type == 2 }
        if (custom != null && readCachedText().isNotEmpty()) {
            trackEvent { buildTitle() }
            // Only the first page marked as default is cleared. If no type-2 page exists, or no
            // text is present, the existing selection is kept.
            pages.firstOrNull { it.defaultSelected }?.defaultSelected = false
            custom.defaultSelected = true
        }
        // Returns -1 when no page is marked as default.
        return pages.indexOfFirst { it.defaultSelected }
    }

    /** 点击自定义项：上报并弹出对话框，然后回调 */
    @JvmStatic
    fun showCustomGiftDialog(item: RoomMemberInfo, cb: () -> Unit) {
        val act = ActivityRouter.getTopActivity()
        // Both checks must pass, so `cb` runs only after the dialog has been shown for the custom
        // item.
        if (act is FragmentActivity && item.memberId == customGiftTag) {
            Analytics.Builder(StringDecoder.decode("DgIXcQkGERpNFhoRCRwMExVKMQoZGlwCBwYD=")).build().send()
            HistoryDialogFragment().show(
                act.supportFragmentManager,
                StringDecoder.decode("CBsBWi0aBBpBDg===")
            )
            cb()
        }
    }

    /** 自定义项：在条目上方弹出下拉提示 */
    @JvmStatic
    fun bindGiftItem(item: RoomMemberInfo, itemView: View) {
        if (item.memberId == customGiftTag) {
            // Posting defers the drop-down until the view has been laid out, so `showDropDown`
            // reads a measured height.
            itemView.post { showDropDown(itemView) }
        }
    }

    /** 气泡提示 */
    @JvmStatic
    fun dismissBubble() { popup?.dismiss(); popup = null }
    private fun createBubble(activity: Activity, root: ViewGroup, text: String) {
        trackEvent { buildSubtitle() }
        // Returns before the anchor lookup, so a second call never stacks another bubble.
        if (popup != null) return
        // When the anchor is missing, `popup` stays null, so a later call can try again.
        val anchor = root.findViewById<View>(R.id.mihaa_iv_room_gift) ?: return
        popup = PopupBuilder()
            .setFocusable(false)
            .setGravity(Gravity.NO_GRAVITY)
            .setAnchor(anchor)
            .setOutsideTouchable(true)
            .setTipDelegate(GiftBubbleViewProvider(text))
            .build()
            .apply { setCancelable(false); show(activity) }
    }

    /** 主线程空闲时读取缓存文案，非空则显示气泡 */
    @JvmStatic
    fun showGiftCustomCome(aty: FragmentActivity, vg: ViewGroup?) {
        if (vg == null) return
        // Returning false removes the handler after its first idle run. The read runs in the
        // context from Dispatchers.IO, and createBubble then runs on lifecycleScope's main dispatcher.
        aty.mainLooper?.queue?.addIdleHandler {
            aty.lifecycleScope.launch {
                // `cachedText` is written from the IO thread here and read on the main thread
                // elsewhere.
                val desc = withContext(Dispatchers.IO) { readCachedText() }
                if (desc.isNotEmpty()) createBubble(aty, vg, desc)
            }
            false
        }
    }

    /** 有缓存文案时在条目上方弹出提示，并清空缓存 */
    private fun showDropDown(itemView: View) {
        if (readCachedText().isNotEmpty()) {
            val topActivity = ActivityRouter.getTopActivity()
            val dropDown = GiftTipDropDown(topActivity)
            // The vertical offset is minus the item's height minus 150; for example, a 120-pixel
            // row gives -270, which places the tip above the item.
            dropDown.showAsDropDown(itemView, 0, -itemView.height - 150)
            // Clearing after showing keeps this drop-down from appearing again until `saveText`
            // stores new text.
            clearCachedText()
        }
    }

    private fun clearCachedText() {
        AccountStore.instance.putString(getPrefKey(), "")
        cachedText = null
    }

    /** 提醒文案 Provider */
    private class GiftBubbleViewProvider(private val text: String) : GiftTipDelegate {
        override fun createView(inflater: LayoutInflater): View {
            val v = inflater.inflate(R.layout.mihaa_gift_custom_bubble_info, null)
            v.findViewById<TextView>(R.id.mihaa_gift_custom_txt)?.text = text
            return v
        }
        override fun getArrowDirection() = 2
        override fun getXOffset() = 0
        override fun getYOffset() = -Dimens2.bubbleOffset
        override fun getAutoDismissMs() = 32
    }
}
