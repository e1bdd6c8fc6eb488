package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * The popup over a tapped seat (RoomSeatsView.onItemClick): the seated user's name; a tap on it
 * opens the gift picker for that user.
 */
public final class GiftPopup extends BasePopupWindow {
    private final TextView nameView;

    public GiftPopup(Context context) {
        super(context);
        nameView = new TextView(context);
        nameView.setBackgroundResource(R.drawable.mihaa_shape_kroom_msg_bg2);
        nameView.setTextColor(0xFFFFFFFF);
        int padding = DimensionUtils.dp2px(8f);
        nameView.setPadding(padding, padding / 2, padding, padding / 2);
        setContentView(nameView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /** Shows the user's name below the anchor; a null user shows nothing. */
    public void show(RoomUserInfo user, View anchor) {
        if (user == null || anchor == null) {
            return;
        }
        nameView.setText(user.getDisplayName());
        nameView.setOnClickListener(v -> {
            dismiss();
            SeatDialogController.getInstance().showGiftPopup(user.getUserId());
        });
        showAsDropDown(anchor, 0, 0, Gravity.CENTER_HORIZONTAL);
    }
}
