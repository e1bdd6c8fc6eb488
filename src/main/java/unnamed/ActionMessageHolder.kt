/*
 * A chat list row that shows a message label next to an action icon. bind stores the item, sets
 * the text, and hides the icon once the item's visible flag is set. Tapping the icon on an item
 * whose payload is an Int sets that flag and sends a trace event and an analytics event. It then
 * switches the text to wrap content and asks the adapter to rebind the row.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import org.nown.ciefq.R

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class ActionMessageHolder(parent: ViewGroup) :
    ItemViewHolder(parent, R.layout.mihaa_kroom_recy_item_msg_right_action) {

    /**
     * Last item given to bind, which the click handler reads; while it is null, taps do nothing.
     */
    var item: ListItemModel? = null

    /**
     * Captured from the inflated layout in init and restored by bind, because a recycled view may
     * still carry the shrunk params set by a click.
     */
    private var defaultTextWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var defaultTextWeight = 0f

    // onInit runs before these initializers, so the defaults are read here, after them.
    init {
        (findView<View>(R.id.mihaa_tvContent)?.layoutParams as? LinearLayout.LayoutParams)?.let {
            defaultTextWidth = it.width
            defaultTextWeight = it.weight
        }
    }

    override fun onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white)
        ImageLoaderProxy.getInstance().displayInImageView(
            R.drawable.mihaa_kroom_msg_action_ths_gift,
            findView(R.id.mihaa_ivAction) as ImageView?
        )
        setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2)
        setOnClickListener(R.id.mihaa_ivAction) { onActionClick(it) }
    }

    override fun bind(adapter: RoomMsgAdapter, item: ListItemModel?, position: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        this.item = item
        setText(R.id.mihaa_tvContent, item?.label)
        // A true isVisible hides the icon; a null item or a false flag shows it.
        setVisibility(R.id.mihaa_ivAction, if (item != null && item.isVisible()) View.GONE else View.VISIBLE)
        // Params are written back only when they differ, which avoids an extra layout request;
        // rows whose flag is set keep their current params.
        if (item == null || !item.isVisible()) {
            val param = findView<View>(R.id.mihaa_tvContent)?.layoutParams
            if (param is LinearLayout.LayoutParams &&
                (param.width != defaultTextWidth || param.weight != defaultTextWeight)
            ) {
                param.width = defaultTextWidth
                param.weight = defaultTextWeight
                findView<View>(R.id.mihaa_tvContent)?.layoutParams = param
            }
        }
    }

    private fun onActionClick(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val model = item ?: return
        // Only items carrying an integer payload react to the action
        if (model.payload !is Int) {
            return
        }
        // Once this flag is set, the next bind hides the icon.
        model.setVisible(true)
        TraceFacade.logEventDefault(
            model.start.getId().toString(),
            model.payload as Int,
            6, 1, 0, 0, 0, null, 1
        )
        Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4MHg5NBQ==="))
            .put(
                StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="),
                StringDecoder.decode("ifb4xt7NkuudhdrN=")
            )
            .build().send()
        // Shrink the text bubble to its content once the action is hidden
        val param = findView<View>(R.id.mihaa_tvContent)?.layoutParams
        if (param is LinearLayout.LayoutParams) {
            param.width = ViewGroup.LayoutParams.WRAP_CONTENT
            param.weight = 0f
            findView<View>(R.id.mihaa_tvContent)?.layoutParams = param
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
        }
        // Rebinding this position runs bind again, which hides the icon for the flagged item.
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
    }
}
