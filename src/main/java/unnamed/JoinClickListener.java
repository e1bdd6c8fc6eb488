/*
 * Handles a tap on an activity item's sign-up view: it logs an analytics event carrying the item
 * type, shows a loading dialog over the top activity, and posts a join request built from the
 * item's room and activity ids. The reply goes to a JoinResponseCallback holding this listener,
 * which reads back its item, adapter and position to update the row.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class JoinClickListener implements View.OnClickListener {
    public transient int intValue;
    public transient float floatValue;
    public final ActivityRoomResponse.Item item;
    public final RoomActivityAdapter adapter;
    public final int position;
    public JoinClickListener(RoomActivityAdapter adapter, ActivityRoomResponse.Item item, int position){
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public long constantLong(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long constantLong() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The adapter disables this view once an item is registered, so this check stops a second
        // join request.
        if (!v.isEnabled()) {
            return;
        }
        new Analytics.Builder(StringDecoder.decode("DgIXcR0aFR1NEQAHAy4OERNHGAYDFw==="))
                .put(StringDecoder.decode("Hx0URxoGGAA=="), StringDecoder.decode("icbcy+THnsy/iuj2="))
                .put(StringDecoder.decode("GwsXSw==="), String.valueOf(item.getType()))
                .build().send();
        // Only the callback dismisses this dialog, on success and on failure alike.
        DialogUtils.showLoading(ActivityRouter.getTopActivity());

        HashMap<String, Object> params = RequestParams4.joinActivityParams(item.getRoomId(), item.getActivityId());

        HttpClient.post(AppConfig.cacheDirPath, params, new JoinResponseCallback(this));


    }
}
