package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import org.nown.ciefq.R;

/**
 * The comment input at the bottom of a post: a text field and a send button. The comment info says
 * whom the comment answers (targetId, replyId); its content is shown as the hint, and the sent info
 * carries the typed text as content.
 */
public class CommentDialog extends DialogFragment {
    public CommentInfo commentInfo = new CommentInfo(0L, 0L, "");
    public OnSendListener onSendListener;
    public DismissCallback dismissCallback;

    public static CommentDialog newInstance() {
        return new CommentDialog();
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(0xFFFFFFFF);
        final EditText input = new EditText(requireContext());
        input.setHint(commentInfo.content);
        content.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(requireContext());
        send.setText(R.string.mihaa_send);
        content.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener((View view) -> {
            String text = input.getText().toString().trim();
            // An empty comment is not sent.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (onSendListener != null) {
                onSendListener.onSend(new CommentInfo(commentInfo.targetId, commentInfo.replyId, text));
            }
            dismissAllowingStateLoss();
        });
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (dismissCallback != null) {
            dismissCallback.onDismissStart();
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismissEnd();
        }
    }

    public interface OnSendListener {
        void onSend(CommentInfo commentInfo);
    }

    /** Told when the input opens (the screen shows its bars) and when it closes. */
    public interface DismissCallback {
        void onDismissStart();

        void onDismissEnd();
    }

    public static class CommentInfo {
        public final long targetId;
        public final long replyId;
        public final String content;

        public CommentInfo(long targetId, long replyId, String content) {
            this.targetId = targetId;
            this.replyId = replyId;
            this.content = content;
        }
    }
}
