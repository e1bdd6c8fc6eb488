package unnamed;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

/**
 * The private chat's gift panel data for one peer: load asks the server for it and panelData
 * hands on the gift (with its effect) that the chat then plays and sends (judged).
 */
public class GiftPanelModel {
    public final Activity activity;
    public final MutableLiveData<RoomMemberInfo> panelData = new MutableLiveData<>();

    public GiftPanelModel(Activity activity) {
        this.activity = activity;
    }

    public MutableLiveData<RoomMemberInfo> getPanelData() {
        return panelData;
    }

    public void load(int targetId) {
        HashMap<String, Object> params = MapFactory.buildParams("chatGiftPanel");
        params.put("targetUid", targetId);
        HttpClient.request(params, new RequestCallback<ApiResponse2<RoomMemberInfo>>() {
            @Override
            public void onSuccess(int code, ApiResponse2<RoomMemberInfo> body, int requestId, Object extra) {
                if (body != null && body.data != null && !activity.isFinishing()) panelData.setValue(body.data);
            }
        });
    }
}
