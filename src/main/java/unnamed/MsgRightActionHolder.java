/*
 * RecyclerView holder for a right-aligned chat message that shows a text and an action icon. bind
 * stores the item and shows the icon only while the item's visible flag is unset. A click on the
 * icon shows a toast and, for a fresh item, logs events, sets the flag, narrows the text view and
 * asks the adapter to rebind the row. That rebind runs bind again, which hides the icon.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class MsgRightActionHolder extends ItemViewHolder {

    /**
     * Set on every bind and read by the click handler, so a click acts on the item bound most
     * recently.
     */
    public ListItemModel item;

    public MsgRightActionHolder(ViewGroup viewGroup) {
        // The layout must contain mihaa_tvContent, mihaa_ivAction and mihaa_layoutContent, the ids
        // used by onInit, bind and the click handler.
        super(viewGroup, R.layout.mihaa_kroom_recy_item_msg_right_action);
    }

    // Entry point used by the click listener of the action icon.
    public static void onActionClick(MsgRightActionHolder holder, View v) {
        handleActionClick(holder, v);
    }

    private static final void handleActionClick(MsgRightActionHolder holder, View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ListItemModel listItemModel = holder.item;
        if (listItemModel != null) {
            // The toast appears on every click with a bound item, even when the flag is already
            // set.
            ToastUtil2.show(SnsCapaAlbumExport.Companion.getContext(), R.string.mihaa_thank_you_success);
            // Only the first accepted click does the work; once setVisible(true) runs, later
            // clicks stop after the toast.
            if (!listItemModel.isVisible()) {
                Object payload = listItemModel.payload;
                // A payload that is not a Map skips the trace call but not the analytics event or
                // the layout change.
                Map map = payload instanceof Map ? (Map) payload : null;
                if (map != null) {
                    String first = (String) map.get(StringDecoder.decode("CQAIQw==="));
                    if (first == null) {
                        // A missing first entry falls back to the string 0, and a missing second
                        // entry is passed to toIntSafe as 0.
                        first = "0";
                    }
                    String second = (String) map.get(StringDecoder.decode("CBsBWicL="));
                    TraceFacade.logEventDefault(first, UserBadgeUtils.toIntSafe(second != null ? second : "0"), 5, 1, 0, 0, 0, null, 1);
                }
                // One analytics event with a single key and value is built and sent for each first
                // accepted click.
                new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4MHg5NBQ===")).put(StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="), StringDecoder.decode("ifrYytbUkeqxi9nHgOXZmvCh=")).build().send();
                // Setting the flag before notifying means the rebind triggered below sees it and
                // hides the icon.
                listItemModel.setVisible(true);
                View contentView = holder.getView(R.id.mihaa_tvContent);
                // The width change is applied only when the text view sits in a LinearLayout;
                // other layout params leave its size alone.
                ViewGroup.LayoutParams layoutParams = contentView != null ? contentView.getLayoutParams() : null;
                LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    // With weight 0 the content no longer stretches to fill
                    // the row.
                    layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams2.weight = 0.0f;
                    View contentView2 = holder.getView(R.id.mihaa_tvContent);
                    if (contentView2 != null) {
                        contentView2.setLayoutParams(layoutParams2);
                    }
                    // getBindingAdapter returns null when the holder is no longer bound, so the
                    // notify is skipped.
                    RecyclerView.Adapter adapter = holder.getBindingAdapter();
                    if (adapter != null) {
                        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                    }
                }
                RecyclerView.Adapter adapter2 = holder.getBindingAdapter();
                if (adapter2 != null) {
                    adapter2.notifyItemChanged(holder.getBindingAdapterPosition());
                }
            }
        }
    }

    @Override // unnamed.ItemViewHolder
    public void bind(RoomMsgAdapter roomMsgAdapter, ListItemModel listItemModel, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.item = listItemModel;
        // A null item clears the text.
        setText(R.id.mihaa_tvContent, listItemModel != null ? listItemModel.label : null);
        // 0 is View.VISIBLE and 8 is View.GONE: the icon shows for a null item or one whose flag
        // is unset, and is hidden after the first accepted click.
        setVisibility(R.id.mihaa_ivAction, (listItemModel == null || !listItemModel.isVisible()) ? 0 : 8);
    }

    @Override // unnamed.ItemViewHolder
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Runs once per holder to apply the text color, icon image, background and the click
        // listener that forwards to onActionClick.
        setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white);
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_kroom_msg_action_ths_gift, (ImageView) getView(R.id.mihaa_ivAction));
        setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
        setOnClickListener(R.id.mihaa_ivAction, v -> MsgRightActionHolder.onActionClick(this, v));
    }
}
