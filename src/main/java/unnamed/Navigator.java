package unnamed;

import android.app.Activity;
import android.view.Gravity;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

/**
 * Takes a gift rank list to the gift panel for the user that gifts go to; closeEvent tells the list
 * (with that user's id) when the panel has closed, so it loads again.
 */
public final class Navigator {
    public final Activity activity;
    public final MutableLiveData<Pair<Integer, ItemBundle>> closeEvent = new MutableLiveData<>();
    public GiftPickerPopup panel;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public MutableLiveData<Pair<Integer, ItemBundle>> getCloseEvent() {
        return closeEvent;
    }

    public void navigate(int userId) {
        if (activity == null) {
            return;
        }
        if (panel == null) {
            panel = new GiftPickerPopup(activity);
        }
        panel.setOnDismissListener(() -> closeEvent.setValue(Pair.create(userId, null)));
        panel.setTarget(RoomController.getInstance().getSeatInfo(userId));
        if (!panel.isShowing()) {
            panel.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
