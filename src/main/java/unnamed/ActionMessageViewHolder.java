/*
 * Renders one action message row in the room message list and handles taps on its action icon. The
 * constructor inflates the row layout. onInit styles the text, background and icon once and wires
 * the icon's click listener. bind stores the ListItemModel in item and shows the icon and
 * stretches the text only when that item is null or not visible. The click handler reads the same
 * stored item, so the check it makes matches whichever row was bound last.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ActionMessageViewHolder extends ItemViewHolder {
    public ListItemModel item;

    // Entry point for the action button's click listener
    public static void onActionClick(ActionMessageViewHolder actionMessageViewHolder, View view) {
        handleActionClick(actionMessageViewHolder, view);
    }

    private static final void handleActionClick(ActionMessageViewHolder actionMessageViewHolder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(actionMessageViewHolder, "this$0");
        ListItemModel listItemModel = actionMessageViewHolder.item;
        // This is the same condition bind uses to show the icon: a null item, or one whose
        // isVisible() is false. For any other item the tap does nothing.
        if (listItemModel == null || !listItemModel.isVisible()) {
            // First marks the room as subscribed on the shared RoomController, then dispatches an
            // analytics event built from encoded strings.
            RoomController.getInstance().setRoomSubscribed(true);
            CallbackDispatcher.addDecodedParam("iebRxvngkeKnivvL=", new Analytics.Builder(StringDecoder.decode("DgIXcQ0HFhpsDAgXAi4MHg5NBQ===")), StringDecoder.decode("HAsUWgsCGQFaCgoAOQUWAgI=="));
        }
    }

    public ActionMessageViewHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_kroom_recy_item_msg_right_action);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    @Override
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white);
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_msg_room_collect, (ImageView) getView(R.id.mihaa_ivAction));
        setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
        setClickListener(R.id.mihaa_ivAction, clicked -> ActionMessageViewHolder.onActionClick(this, clicked));
    }

    @Override
    public void bind(RoomMsgAdapter roomMsgAdapter, ListItemModel listItemModel, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(roomMsgAdapter, "adapter");
        this.item = listItemModel;
        // GONE rather than INVISIBLE, so a hidden icon takes no space and the text can use the
        // whole row.
        setVisibility(R.id.mihaa_ivAction, (listItemModel == null || !listItemModel.isVisible()) ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) getView(R.id.mihaa_tvContent);
        if (textView != null) {
            textView.setText(listItemModel != null ? listItemModel.label : null);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // Width and weight are only adjusted when the text sits in a LinearLayout. With any
            // other kind of parent params, the sizing step is skipped.
            LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
            if (layoutParams2 != null) {
                // When the icon shows, width 0 with weight 1 makes the text fill whatever space is
                // left beside it. Otherwise width -2 (WRAP_CONTENT) with weight 0 sizes the text
                // to its content.
                if (listItemModel == null || !listItemModel.isVisible()) {
                    layoutParams2.width = 0;
                    layoutParams2.weight = 1.0f;
                } else {
                    layoutParams2.width = -2;
                    layoutParams2.weight = 0.0f;
                }
                // Setting the params back makes the view request a new layout, so the changed
                // width and weight take effect.
                textView.setLayoutParams(layoutParams2);
            }
        }
    }
}
