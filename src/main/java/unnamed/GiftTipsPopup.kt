/*
 * Shows a priority-2 gift tip as a popup task. The host calls setListener, then show. showDialog
 * wraps the view given to the constructor in a Popup and shows it only while the host is active.
 * It stores the popup and starts a 5-second auto-dismiss in the activity's lifecycleScope. The
 * listener gets onDismissed when the popup closes, or at once if the host is inactive. createView
 * builds a separate tip view from the layout: it sets the description text, tints it, adds a
 * triangle indicator and sends clicks to the seat popup.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder

/**
 * 送礼提示Popup
 * 优先级2
 */
class GiftTipsPopup(
    private val baseView: ViewContract,
    private val view: View
) : GiftTipDelegate, ToastTaskContract {

    /**
     * Set only after a successful show. dismissDialog clears it, so later dismiss calls do
     * nothing.
     */
    private var popup: Popup? = null
    /**
     * Receives onDismissed from the popup's dismiss callback, or directly when the host is
     * inactive.
     */
    private var listener: TaskListener? = null

    override fun onAttach()  {

    }

    override fun getPriority(): Int {
        return 2
    }

    override fun show() {
        showDialog()
    }

    override fun setListener(listener: TaskListener) {
        this.listener = listener
    }

    override fun onHide() {
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun getMarginStart(): Int {
        return 0
    }

    override fun getMarginEnd(): Int {
        return 0
    }

    override fun createView(inflater: LayoutInflater): View {

        // 加载xml布局
        val view = inflater.inflate(org.nown.ciefq.R.layout.mihaa_kroom_layout_gift_tips, null)
        val tvDesc = view.findViewById<TextView>(org.nown.ciefq.R.id.mihaa_tvDesc)
        tvDesc.setText(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_kroom_send_gifts_desc))

        // Tints tvDesc with the primary color using Dimens2.cornerRadius. The indicator below uses
        // the same color, so the two parts match.
        GradientBuilder.builder.forView(tvDesc)
            .tint(
                ResourceStrings.getColor(SnsCapaAlbumExport.getInstance(), org.nown.ciefq.R.color.mihaa_primary),
                Dimens2.cornerRadius
            )

        val ivIndicator = view.findViewById<View>(org.nown.ciefq.R.id.mihaa_ivIndicator) as ImageView
        ivIndicator.setImageDrawable(TriangleDrawable(Dimens2.indicatorWidth, Dimens2.indicatorHeight,
            ResourceStrings.getColor(SnsCapaAlbumExport.getInstance(), org.nown.ciefq.R.color.mihaa_primary)))

        // The click handler ignores the view it is given; any tap opens the seat popup.
        view.setOnClickListener {
            onTipClicked(it)
        }

        return view
    }

    override fun getFlags(): Int {
        return 32
    }

    /**
     * 关闭Dialog
     */
    fun dismissDialog() {
        popup?.dismiss()
        popup = null
    }

    /**
     * 显示tips弹窗
     */
    fun showDialog() {
        val newPopup = PopupBuilder().apply {
            contentView(view)
            gravity(0)
            cancelable(true)
            dismissListener(object : PopupBuilder.PopupDismissListener {
                override fun onShow() {
                }

                // Clears the stored popup before notifying, so the listener sees this task already
                // reset.
                override fun onDismiss() {
                    dismissDialog()
                    // 通知监听器Dialog已关闭
                    listener?.onDismissed(this@GiftTipsPopup)
                }
            })

            attachDelegate(this@GiftTipsPopup)
        }.build()

        // 显示Popup
        val host = baseView
        val activity = host.getActivity()
        // If the host is inactive, nothing is shown, but the listener is still told the task
        // ended.
        if (host.isActive) {
            newPopup.show(activity)
            this@GiftTipsPopup.popup = newPopup
            // If getActivity() returns null, there is no scope and no 5-second auto-dismiss.
            val scope = host.getActivity()?.let { activity -> activity.lifecycleScope }
            scope?.launch {
                delay(5000L) // 5秒后自动关闭
                dismissDialog()
            }
        } else {
            listener?.onDismissed(this@GiftTipsPopup)
        }
    }

    companion object {
        /**
         * 处理提示点击
         */
        fun onTipClicked(view: View) {
            resetGiftCounter(view)
        }

        private fun resetGiftCounter(view: View) {
            // The view parameter is unused.
            SeatDialogController.getInstance().showSeatPopup(0)
        }
    }
}
