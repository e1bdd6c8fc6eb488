/*
 * Holds one chat message row whose action icon lets the user act on an item once. onInit styles
 * the row, loads the icon and records the text view's original LinearLayout width and weight. bind
 * shows the label, hides the icon for items already marked visible and restores the recorded
 * layout for unmarked ones. A tap runs doEncourage, which marks the item, logs and reports the
 * action, shows a toast, shrinks the text to wrap its content and asks the binding adapter to
 * rebind the row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ActionMsgViewHolder extends ItemViewHolder {
    /**
     * Null until bind runs; with null the click path returns at the price check without doing
     * anything.
     */
    public ListItemModel data;
    private int defaultContentWidth;
    private float defaultContentWeight;
    /**
     * Stays false when the text view is absent or not inside a LinearLayout, and then bind never
     * resets its layout.
     */
    private boolean hasContentDefaults;

    public ActionMsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
    }

    @Override
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTextColorRes(R.id.mihaa_tvContent,
                R.color.mihaa_pure_white);
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_msg_action_ths_gift, (ImageView) getView(R.id.mihaa_ivAction));
        setBackgroundRes(R.id.mihaa_layoutContent,
                R.drawable.mihaa_shape_kroom_msg_bg2);
        View content = getView(R.id.mihaa_tvContent);
        // Captured here, before any tap can change the params, so later binds have the layout-file
        // values to restore.
        if (content != null && content.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) content.getLayoutParams();
            defaultContentWidth = p.width;
            defaultContentWeight = p.weight;
            hasContentDefaults = true;
        }
        // The lambda passes this holder, so the tap acts on whatever item is bound at that moment.
        setClickListener(R.id.mihaa_ivAction, v -> onActionClick(this, v));
    }

    @Override
    public void bind(RoomMsgAdapter adapter, ListItemModel data, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.data = data;
        setText(R.id.mihaa_tvContent, data != null ? data.label : null);
        // A marked item (isVisible true) loses its icon; a null item keeps it.
        setVisibility(R.id.mihaa_ivAction, data != null &&
                data.isVisible() ? View.GONE : View.VISIBLE);
        View content = getView(R.id.mihaa_tvContent);
        // Holders are recycled, so one changed by a tap would otherwise show an unmarked item with
        // wrap_content and zero weight; marked items keep whatever layout the holder already has.
        if (hasContentDefaults && !(data != null && data.isVisible()) && content != null
                && content.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) content.getLayoutParams();
            // Compares first so setLayoutParams, which requests a new layout, runs only when
            // something actually differs.
            if (p.width != defaultContentWidth || p.weight != defaultContentWeight) {
                p.width = defaultContentWidth;
                p.weight = defaultContentWeight;
                content.setLayoutParams(p);
            }
        }
    }

    public static void onActionClick(ActionMsgViewHolder protocolCoder, View view) {
        doEncourage(protocolCoder, view);
    }

    private static final void doEncourage(ActionMsgViewHolder protocolCoder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ListItemModel data = protocolCoder.data;
        // Already marked: each item can be acted on once.
        if (data != null && data.isVisible()) {
            return;
        }
        ListItemModel data1 = protocolCoder.data;
        int amount = 0;
        RoomUserInfo model = data1 != null ? data1.end : null;
        RoomUserInfo.Profile config = model != null ? model.getConfig() : null;
        int price = config != null ? config.price : 0;
        // Nothing happens, and the item stays unmarked, when the item, its end info or its profile
        // is null or the price is zero or negative.
        if (!(price > 0)) {
            return;
        }
        ListItemModel data2 = protocolCoder.data;
        RoomUserInfo modelX;
        if (data2 != null) {
            // Marked first, so a repeat tap returns at the check above and the rebind below hides
            // the icon.
            data2.setVisible(true);
        }
        modelX = protocolCoder.data != null ? protocolCoder.data.end : null;
        String valueOf = String.valueOf(modelX != null
                ? modelX.getGiftId() : null);
        // Reads the price again into amount; after the check above it equals price, so a price of
        // 50 is logged as 50.
        modelX = protocolCoder.data != null ? protocolCoder.data.end : null;
        if (modelX != null) {
            RoomUserInfo.Profile config1 = modelX.getConfig();
            if (config1 != null) {
                amount = config1.price;
            }
        }
        TraceFacade.logEventDefault(valueOf, amount,
                4, 1, 0, 0, 0, null, 1);
        CallbackDispatcher.addDecodedParam("ifrYytbUntK9huPUgOfflfOGiOfA=", new Analytics.Builder(
                        StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4MHg5NBQ===")),
                StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="));
        ToastUtil2.show(SnsCapaAlbumExport.INSTANCE.getContext(), R.string.mihaa_kroom_encourage_success);
        View view1 = protocolCoder.getView(R.id.mihaa_tvContent);
        ViewGroup.LayoutParams lParams = null;
        if (view1 != null) {
            lParams = view1.getLayoutParams();
        } else {
            lParams = null;
        }
        LinearLayout.LayoutParams params = lParams instanceof LinearLayout.LayoutParams ?
                (LinearLayout.LayoutParams) lParams : null;
        // When the text view is missing or not in a LinearLayout, the layout change and the rebind
        // are both skipped, so the icon stays until the row is bound again.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.weight = 0;
            View view2 = protocolCoder.getView(R.id.mihaa_tvContent);
            if (view2 != null) {
                view2.setLayoutParams(params);
            }
            RecyclerView.Adapter f = protocolCoder.getBindingAdapter();
            if (f != null) {
                // Rebinding runs bind, which now sees the item marked and hides the icon.
                f.notifyItemChanged(protocolCoder.getBindingAdapterPosition());
            }
        }
    }
}
