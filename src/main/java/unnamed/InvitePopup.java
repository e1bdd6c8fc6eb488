package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * The room's invite popup: a title and a share button (InviteHelper shares on its tap), or the given
 * content view in their place.
 */
public class InvitePopup extends PopupWindow {

    public final TextView titleView;
    public final TextView shareView;
    public final int type;

    public InvitePopup(Activity activity, View content, String title, int type) {
        super(activity);
        this.type = type;
        int pad = Dimens2.dpToPx(16f);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        if (content != null) {
            root.addView(content);
        }
        shareView = new TextView(activity);
        shareView.setText(R.string.mihaa_send);
        shareView.setTextColor(0xFF3377FF);
        shareView.setGravity(Gravity.CENTER);
        shareView.setPadding(0, pad, 0, 0);
        root.addView(shareView);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
