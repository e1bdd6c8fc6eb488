package unnamed;

import android.app.Activity;
import android.view.Gravity;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The private chat's gift panel: load opens the gift panel over the chat with the peer as the one
 * receiver. panelData would hand on a sent gift (with its effect) that the chat then plays; the panel
 * sends only through a joined room's session and tells no one of a send, so nothing sets it here.
 */
public class GiftPanelModel {
    public final Activity activity;
    public final MutableLiveData<RoomMemberInfo> panelData = new MutableLiveData<>();
    public GiftPickerPopup panel;

    public GiftPanelModel(Activity activity) {
        this.activity = activity;
    }

    public MutableLiveData<RoomMemberInfo> getPanelData() {
        return panelData;
    }

    public void load(int targetId) {
        if (panel == null) {
            panel = new GiftPickerPopup(activity);
        }
        RoomUserInfo peer = new RoomUserInfo();
        peer.setUserId(targetId);
        List<RoomUserInfo> receivers = new ArrayList<>();
        receivers.add(peer);
        panel.setTarget(receivers);
        if (!panel.isShowing()) {
            panel.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
