/*
 * Shows a right-aligned action message row in a room chat list, and a tap on its action icon opens
 * a management screen for the message's target user. onInit sets the text colour, the action icon,
 * the background and the icon's click listener. bind stores the current item and shows its label.
 * The click handler reads that stored item, so a tap before any bind, or after a bind with null,
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ActionMessageViewHolder2 extends ItemViewHolder {
    /**
     * Last item passed to bind, read later by onActionClick; it is null until bind runs or when
     * bind was given null.
     */
    public ListItemModel item;

    public ActionMessageViewHolder2(ViewGroup viewGroup) {
        super(viewGroup, R.layout.mihaa_kroom_recy_item_msg_right_action);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }

    /**
     * Static entry for click dispatch that only forwards to the private handler.
     */
    public static void dispatchActionClick(ActionMessageViewHolder2 holder, View view) {
        onActionClick(holder, view);
    }

    private static final void onActionClick(ActionMessageViewHolder2 holder, View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        ListItemModel item = holder.item;
        if (item != null) {
            TrainPickCommonViewDelegateActivity.Companion companion = TrainPickCommonViewDelegateActivity.Companion;
            int roomId = RoomController.getInstance().getRoomId();
            RoomUserInfo end = item.end;
            // The room id is read from the shared RoomController at click time, not at bind time,
            // and the target id falls back to 0 when the item has no end user.
            companion.launch(roomId, end != null ? end.getTargetId() : 0, companion.getManageValue());
        }
    }

    @Override
    public void bind(RoomMsgAdapter roomMsgAdapter, ListItemModel listItemModel, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.item = listItemModel;
        // A null item still calls setText, passing a null label.
        setText(R.id.mihaa_tvContent, listItemModel != null ? listItemModel.label : null);
    }

    @Override
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTextColorRes(R.id.mihaa_tvContent, R.color.mihaa_pure_white);
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_msg_action_membership_apply, (ImageView) getView(R.id.mihaa_ivAction));
        setBackgroundRes(R.id.mihaa_layoutContent, R.drawable.mihaa_shape_kroom_msg_bg2);
        setOnClickListener(R.id.mihaa_ivAction, new ViewClickDispatcher(this, 23));
    }
}
