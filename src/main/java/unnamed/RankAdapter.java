package unnamed;

import android.app.Activity;
import android.view.Gravity;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

/**
 * Opens the gift panel over a post's screen (its details or its photo viewer). When the panel
 * closes, giftSentEvent gets the count and gift that were chosen, so the screen reloads the post's
 * gift list.
 */
public final class RankAdapter {
    public final Activity activity;
    public final MutableLiveData<Pair<Integer, RoomMemberInfo>> giftSentEvent = new MutableLiveData<>();
    public GiftPickerPopup panel;
    public int feedId;

    public RankAdapter(Activity activity) {
        this.activity = activity;
    }

    public MutableLiveData<Pair<Integer, RoomMemberInfo>> getGiftSentEvent() {
        return giftSentEvent;
    }

    public void openGiftPanel(int feedId) {
        this.feedId = feedId;
        if (panel == null) {
            panel = new GiftPickerPopup(activity);
            panel.setOnDismissListener(() -> giftSentEvent.setValue(Pair.create(panel.giftCount, panel.selectedGift)));
        }
        if (!panel.isShowing()) {
            panel.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void show(int dynamicId) {
        openGiftPanel(dynamicId);
    }
}
