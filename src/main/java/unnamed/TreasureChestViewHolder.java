/*
 * Shows the super treasure chest message in a room chat list and runs the grab request from its
 * action button. onInit fills the fixed title, description and image, and bind sets the action
 * text and visibility from the model and attaches a click listener. A click reaches handleGrab
 * through onActionClick. handleGrab sends a request for the current room and the item's label, but
 * only for items not yet marked visible. The result handler marks the model visible, stores a
 * grabbed or not-grabbed message as its payload, refreshes the row, and then opens the record
 * sheet or shows a toast.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

/// View holder for the super treasure chest room message.
public final class TreasureChestViewHolder extends ItemViewHolder {

    public TreasureChestViewHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_kroom_msg_super_treasure_chest);
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    /// Entry point used by the action button's click listener.
    public static void onActionClick(ListItemModel item,
                                     ListItemModel requestTag,
                                     RoomMsgAdapter adapter,
                                     int position,
                                     View view) {
        handleGrab(item, requestTag, adapter, position, view);
    }

    @Override
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setTextRes(R.id.mihaa_tvTitle, R.string.mihaa_super_treasure_chest);
        setTextRes(R.id.mihaa_tvDesc, R.string.mihaa_room_activity_benefits);
        ImageLoaderProxy.getInstance()
                .displayInImageView(R.drawable.mihaa_kroom_super_treasure_chest,
                                    (ImageView) findView(R.id.mihaa_ivImage));
    }

    @Override
    public void bind(RoomMsgAdapter adapter, final ListItemModel model, final int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        if (model != null) {
            // The action view is visible only after a grab result has set the model's flag.
            setVisible(R.id.mihaa_tvAction, model.isVisible());
            Object payload = model.payload;

            String text;
            // A null payload clears the action text rather than showing "null".
            if (payload != null) {
                text = payload.toString();
            } else {
                text = null;
            }

            setText(R.id.mihaa_tvAction, text);
            // The same model goes in as both the item and the request tag, along with the position
            // used later for notifyItemChanged.
            setOnClickListener(R.id.mihaa_tvAction,
                               new ClickListener3(model,
                                                  model,
                                                  adapter,
                                                  position,
                                                  1));
        }
    }

    /**
     * Sends at most one grab request per tap and applies its result to the row at the given
     * position.
     */
    private static final void handleGrab(ListItemModel item,
                                         ListItemModel requestTag,
                                         final RoomMsgAdapter adapter,
                                         final int position,
                                         View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(item, "$this_apply");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // Taps that ClickGuard counts as too fast, and items already marked visible, send no
        // request.
        if (!ClickGuard.isFastClick(R.id.mihaa_tvAction)) {
            if (!item.isVisible()) {

                // The request names the current room and the item's label as a string; a null
                // label throws here before anything is sent.
                RequestParams4 params = RequestParams4.create(RoomController.getInstance().getRoomId(),
                                                                 item.label.toString());
                HttpClient.request(params, new RequestCallback() {
                    public void onGrabResult(int code, ApiResponse2<RouteInfo> response, int seq, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // Acts only when the extra is a ListItemModel that is not yet visible, so
                        // a second result for the same model is ignored.
                        if (extra instanceof ListItemModel) {
                            ListItemModel m = (ListItemModel) extra;
                            if (!m.isVisible()) {
                                m.setVisible(true);
                                int grabbedCount = 0;
                                RouteInfo responseItem;
                                int count;
                                // count is 0 when the response or its data is null. Example: data
                                // with count 3 gives the grabbed text and opens the record sheet;
                                // count 0 gives the not-grabbed text and a toast.
                                if (response != null && (responseItem = response.data) != null) {
                                    count = responseItem.count;
                                } else {
                                    count = 0;
                                }

                                m.payload = ResourceStrings.getString(count > 0 ?
                                                                      R.string.mihaa_grabbed :
                                                                      R.string.mihaa_not_grabbed);
                                // The payload and flag are set before this, so the re-bound row
                                // shows the new text with the action visible.
                                adapter.notifyItemChanged(position);

                                if (response != null) {
                                    // grabbedCount is read the same way as count above, so both
                                    // are positive or both are not.
                                    RouteInfo grabbedItem = response.data;
                                    if (grabbedItem != null) {
                                        grabbedCount = grabbedItem.count;
                                    }
                                }

                                if (grabbedCount > 0) {
                                    SeatDialogController.getInstance()
                                            .showRecordSheet(response != null ? response.data : null);
                                } else {
                                    ToastUtil2.show(SnsCapaAlbumExport.Companion.getAppContext(),
                                                    R.string.mihaa_not_grab_the_super_treasure_chest);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg, int seq, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    @Override
                    public void onSuccess(int code, Object response, int seq, Object extra) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // A response that is not an ApiResponse2 fails here with a
                        // ClassCastException.
                        onGrabResult(code, (ApiResponse2) response, seq, extra);
                    }
                }, requestTag);
            }
        }
    }
}
