/*
 * Applies the outcome of a join request to the JoinClickListener's item. onSuccess casts the
 * response to ApiResponse2 and hands it to handleJoinResponse, while onFailure only dismisses the
 * loading dialog. When the API reports success, the item is marked registered and its user count
 * rises by one. A participant with the current user's avatar is appended, the row is redrawn and a
 * toast confirms the join.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class JoinResponseCallback implements RequestCallback {
    public transient float floatValue;
    public transient char charValue;
    public transient long longValue;
    public final JoinClickListener clickListener;
    public JoinResponseCallback(JoinClickListener listener){
        clickListener = listener;
    }

    public void handleJoinResponse(int requestId, ApiResponse2<JSONObject> apiResponse, int code, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The dialog is dismissed before the result is checked, so it closes even when isSuccess
        // is false and nothing else changes.
        DialogUtils.dismissLoading();
        if (apiResponse.isSuccess()) {
            clickListener.item.setRegistered(true);
            clickListener.item.setUserCount(clickListener.item.getUserCount()+1);
            // An item with no participant list gets an empty one first, so the add below cannot
            // hit null.
            if(clickListener.item.getMembers()==null){
                clickListener.item.setMembers(new ArrayList<ActivityRoomResponse.Item.Participant>());
            }
            ActivityRoomResponse.Item.Participant picUserDto = new ActivityRoomResponse.Item.Participant();
            // Without a current user the participant is still added with no avatar URL, so the
            // members list still grows by one.
            if(ProfileCacheManager.getInstance().getCurrentUser()!=null){
                picUserDto.setAvatarUrl(ProfileCacheManager.getInstance().getCurrentUser().getAvatarUrl());
            }
            clickListener.item.getMembers().add(picUserDto);
            // Redraws only this row. bindItem then shows the registered text, disables the sign-up
            // view and fills the next avatar slot if fewer than three were shown.
            clickListener.adapter.notifyItemChanged(clickListener.position);
            ToastUtil2.show(RoomActivityAdapter.getContext(clickListener.adapter),ResourceStrings.getString(R.string.mihaa_join_activity_success));
        }


    }

    @Override
    public void onFailure(int requestId, String msg, int statusCode, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        DialogUtils.dismissLoading();
    }

    public void noop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int constantInt(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int constantInt(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void onSuccess(int requestId, Object response, int code, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        handleJoinResponse(requestId, (ApiResponse2) response, code, obj);
    }

}
