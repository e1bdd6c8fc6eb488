package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import org.nown.ciefq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The room's chat input (RoomSeatsView.showUserSend; its row is UserSendBinding's): a text field at the bottom of
 * the screen, prefilled with the given text and the mention span of the user to answer, and a send button
 * that hands the text, spans included, to the send listener.
 */
public class MentionProvider extends DialogFragment {
    private static final String ARG_TEXT = "text";
    private static final String ARG_MENTION = "mention";

    public interface OnSendListener {
        void onSend(Editable text);
    }

    private OnSendListener onSendListener;
    private Function0<Unit> onDismissAction;
    /** The input row, built with the dialog and handed over as this fragment's view (RoomSeatsView checks isVisible). */
    private View row;

    /** filterFlag is the caller's special-input flag; the caller applies it when it sends. */
    public static MentionProvider newInstance(CharSequence text, UserMention mention, boolean filterFlag) {
        MentionProvider dialog = new MentionProvider();
        Bundle args = new Bundle();
        args.putCharSequence(ARG_TEXT, text);
        args.putParcelable(ARG_MENTION, mention);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    public void setOnDismissAction(Function0<Unit> action) {
        this.onDismissAction = action;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        UserSendBinding binding = UserSendBinding.inflate(LayoutInflater.from(requireContext()));
        View row = binding.getRoot();
        this.row = row;
        row.setBackgroundColor(0xFFFFFFFF);
        EditText input = binding.roomInput;
        SpannableStringBuilder text = new SpannableStringBuilder();
        Bundle args = getArguments();
        if (args != null) {
            CharSequence given = args.getCharSequence(ARG_TEXT);
            if (given != null) {
                text.append(given);
            }
            UserMention mention = args.getParcelable(ARG_MENTION);
            if (mention != null) {
                text.append(mention.buildMentionSpan());
            }
        }
        input.setText(text);
        input.setSelection(input.length());
        ImageView send = binding.sendIcon;
        send.setImageResource(R.drawable.mihaa_say);
        send.setOnClickListener(v -> {
            if (onSendListener != null) {
                onSendListener.onSend(input.getText());
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        input.requestFocus();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return row;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissAction != null) {
            onDismissAction.invoke();
        }
    }
}
