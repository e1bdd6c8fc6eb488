package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * The room's text input: an edit box (hint, first text) and a send button that hands the text to the host.
 */
public class InputDialog extends BaseDialogFragment {

    /** Sends a room text message (SeatDialogController.HostCallbacks). */
    public interface Host {
        void onMessage(String message);
    }

    public String hint;
    public String content;
    public Host host;

    public static InputDialog newInstance(String hint, String content, Host host) {
        InputDialog dialog = new InputDialog();
        dialog.hint = hint;
        dialog.content = content;
        dialog.host = host;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = Dimens2.dpToPx(12f);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(inflater.getContext());
        input.setHint(hint);
        input.setText(content);
        input.setTextColor(0xFF222222);
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView send = new TextView(inflater.getContext());
        send.setText(R.string.mihaa_send);
        send.setTextColor(0xFF3377FF);
        send.setPadding(pad, pad, pad, pad);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            if (host != null) host.onMessage(text);
            input.setText("");
            dismissAllowingStateLoss();
        });
        root.addView(send);
        return root;
    }
}
