package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares the room invite: the popup's share button opens the system share sheet with the text and
 * link of update(); the share result goes out as the given event (success, target id).
 */
public class InviteHelper {

    public static final int REQUEST_SHARE = 530;

    public final Activity activity;
    public final InvitePopup popup;
    public final TaskDispatcher.Event event;
    public String text = "";
    public String link = "";
    public int targetId = -1;

    public InviteHelper(Activity activity, InvitePopup popup, TaskDispatcher.Event event) {
        this.activity = activity;
        this.popup = popup;
        this.event = event;
    }

    public static InviteHelper create(Activity activity, InvitePopup popup, TaskDispatcher.Event event) {
        InviteHelper helper = new InviteHelper(activity, popup, event);
        popup.shareView.setOnClickListener(v -> helper.share());
        return helper;
    }

    public void update(String text, String link, int targetId) {
        this.text = text;
        this.link = link;
        this.targetId = targetId;
    }

    public void share() {
        String message = TextUtils.isEmpty(text) ? popup.titleView.getText().toString() : text;
        if (!TextUtils.isEmpty(link)) {
            message = message + " " + link;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivityForResult(Intent.createChooser(send, popup.titleView.getText()), REQUEST_SHARE);
        popup.dismiss();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE) return;
        event.targetId = targetId;
        event.success = resultCode == Activity.RESULT_OK;
        TaskDispatcher.getInstance().dispatch(event);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
