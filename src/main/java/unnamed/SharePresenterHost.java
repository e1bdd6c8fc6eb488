package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * The share panel: a bottom popup listing the share targets. A tap tells the share listener which target was
 * chosen (under both names that listeners use for it), then closes the panel; closing without a choice
 * reports a cancel.
 */
public class SharePresenterHost extends BasePopupWindow {

    /** What the panel reports. Every hook is optional. */
    public interface ShareListener {
        default void onFacebookClick() {}
        default void onMessengerClick() {}
        default void onWhatsappClick() {}
        default void onLineClick() {}
        default void onZaloClick() {}
        default void onSnapchatClick() {}
        default void onInstagramClick() {}
        default void onCopyLinkClick() {}
        default void onShareOptionsClick() {}
        default void onShareDismiss() {}
        default void onShareFinish() {}
        default void onShareStart() {}
        default void onShareCancel() {}
        default void onShareDone() {}
        default void onShareFailed() {}
        default void onShareSkip() {}
        default void onShareWithUrl() {}
        default void onSendText() {}
        default void onSendQuote() {}
        default void onSendComment() {}
        default void onSendMessage() {}
        default void onSaveFile() {}
        default void onCopyLink() {}
        default void onShareNoop() {}
    }

    private ShareListener shareListener;
    private boolean chosen;

    public SharePresenterHost(Activity activity, ShareListener listener) {
        super(activity);
        this.shareListener = listener;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        addTarget(panel, "Facebook", 0);
        addTarget(panel, "Messenger", 1);
        addTarget(panel, "WhatsApp", 2);
        addTarget(panel, "Line", 3);
        addTarget(panel, "Zalo", 4);
        addTarget(panel, "Snapchat", 5);
        addTarget(panel, "Instagram", 6);
        addTarget(panel, activity.getString(R.string.mihaa_copy), 7);
        addTarget(panel, activity.getString(R.string.mihaa_share), 8);
        addTarget(panel, activity.getString(R.string.mihaa_cancel), -1);
        setContentView(panel);
        setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ShareListener l = shareListener;
                if (l != null && !chosen) {
                    l.onShareDismiss();
                    l.onShareCancel();
                }
            }
        });
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        chosen = false;
        super.showAtLocation(parent, gravity, x, y);
    }

    private void addTarget(LinearLayout panel, String label, final int target) {
        TextView item = new TextView(panel.getContext());
        item.setText(label);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, panel.getResources().getDisplayMetrics());
        item.setPadding(pad, pad, pad, pad);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(target);
            }
        });
        panel.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Reports the chosen target (-1: none) and closes the panel. */
    void choose(int target) {
        ShareListener l = shareListener;
        if (target >= 0) chosen = true;
        dismiss();
        if (l == null || target < 0) return;
        switch (target) {
            case 0: l.onFacebookClick(); l.onShareWithUrl(); break;
            case 1: l.onMessengerClick(); l.onShareStart(); break;
            case 2: l.onWhatsappClick(); l.onSendQuote(); break;
            case 3: l.onLineClick(); l.onSendText(); break;
            case 4: l.onZaloClick(); l.onSendMessage(); break;
            case 5: l.onSnapchatClick(); l.onSendComment(); break;
            case 6: l.onInstagramClick(); l.onSaveFile(); break;
            case 7: l.onCopyLinkClick(); l.onCopyLink(); break;
            default: l.onShareOptionsClick(); l.onShareFailed(); break;
        }
        l.onShareFinish();
        l.onShareDone();
    }
}
