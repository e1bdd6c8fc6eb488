package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import org.nown.ciefq.R;

/**
 * A one-field text editor dialog (family notice, family slogan): title, the current text, a hint
 * and a length cap; the submit button hands the text to the listener, which dismisses the dialog
 * once the server has taken it.
 */
public class NoticeEditDialog extends DialogFragment {

    public interface OnSubmitListener {
        void onNoticeSubmitted(String notice);
    }

    private String title;
    private String text;
    private String hint;
    private int maxLength;
    private OnSubmitListener listener;

    public void showEditor(FragmentManager manager, String title, String text, String hint, int maxLength,
            OnSubmitListener listener) {
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.maxLength = maxLength;
        this.listener = listener;
        show(manager, NoticeEditDialog.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mihaa_dialog_notice_edit, container, false);
        ((TextView) view.findViewById(R.id.mihaa_tv_title)).setText(title);
        EditText input = view.findViewById(R.id.mihaa_et_content);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        input.setHint(hint);
        input.setText(text);
        view.findViewById(R.id.mihaa_tv_submit).setOnClickListener(v -> {
            if (listener != null) {
                listener.onNoticeSubmitted(input.getText().toString());
            }
        });
        return view;
    }
}
