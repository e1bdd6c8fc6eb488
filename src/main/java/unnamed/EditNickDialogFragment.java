/*
 * Shows a dialog for editing a nickname, with a length limit and a submit button. showNickDialog
 * stores the limit, texts, starting nickname and listener, then shows the fragment; onViewCreated
 * calls bindViews, which fills the views, installs the length filter and opens the keyboard. On
 * each text change, onTextChanged trims the input. It enables submit only for a non-empty nick
 * within the limit and stores that nick in the button's tag, which the submit click passes to the
 * listener. A global layout listener tracks whether the soft keyboard is open and toggles the
 * character counter.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class EditNickDialogFragment extends BaseDialogFragment2 implements TextWatcher {

    public TextInputLayout nickLayout;
    public TextInputEditText nickInput;
    public ImageView submitButton;
    /**
     * Upper bound on nickname length. Both the input filter and the check in onTextChanged use it,
     * and it is set only through showNickDialog.
     */
    public int maxLength;
    public String initialNick, titleText, hintText;
    public NickSubmitListener listener;

    /**
     * Last keyboard state seen by the layout listener, so that the counter and focus change only
     * when the state flips.
     */
    public boolean keyboardVisible;

    /**
     * Bind all views
     */
    private void bindViews(View rootView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextView titleTextView = rootView.findViewById(R.id.mihaa_tv_title);
        titleTextView.setText(titleText);

        ImageView closeView = rootView.findViewById(R.id.mihaa_iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                dismiss();
            }
        });

        nickLayout = rootView.findViewById(R.id.mihaa_textinputlayout);
        nickLayout.setHint(hintText);
        nickInput = rootView.findViewById(R.id.mihaa_edt_nick_name);
        nickInput.addTextChangedListener(this);
        Dimens2.addGlobalLayoutListener(nickInput, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Activity activity = getActivity();
                if (activity != null) {
                    Rect r = new Rect();
                    View rootView = activity.getWindow().getDecorView();
                    rootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    // The keyboard counts as open only when it covers more than a third of the
                    // screen. For example, on a 2400 px screen whose visible frame ends at 1500,
                    // the keypad height is 900, which exceeds 800, so the keyboard is treated as
                    // open.
                    boolean visible = keypadHeight > screenHeight / 3;
                    if(keyboardVisible != visible) {
                        if(visible) {
                            nickLayout.setCounterEnabled(true);
                        } else {
                            // Once the keyboard closes, focus is taken from the input and the
                            // counter is hidden.
                            nickInput.clearFocus();
                            nickLayout.setCounterEnabled(false);
                        }
                        keyboardVisible = visible;
                    }
                }
            }
        });

        RelativeLayout bottomLayout = rootView.findViewById(R.id.mihaa_rl_bottom);

        submitButton = rootView.findViewById(R.id.mihaa_iv_birthday_submit);
        // Starts disabled; onTextChanged enables it once the input is valid.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                if (listener != null) {
                    // The tag holds the trimmed nick set by onTextChanged. Whenever that nick
                    // would be empty, the button is disabled.
                    listener.onSubmit((String) v.getTag());
                }
            }
        });

        nickLayout.setCounterMaxLength(maxLength);
        // The filter stops input from exceeding maxLength, which keeps it in line with the
        // counter's maximum.
        nickInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // This comes after the watcher is attached, so onTextChanged checks the initial nick and
        // can enable submit straight away.
        nickInput.setText(initialNick);
        nickInput.setSelection(nickInput.getText().length());

        ClipboardUtil.showKeyboard(nickInput);
    }

    @Override
    public boolean isOptionEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Removes every occurrence of the decoded string and then trims, so input made only of
        // spaces leaves submit disabled.
        String nick = s.toString().replace(StringDecoder.decode("jPLn="), "").trim();

        // Length is checked after trimming: "  ab  " becomes "ab", length 2, which is accepted
        // whenever maxLength is 2 or more.
        if(nick.length() > 0 && nick.length() <= maxLength) {
            submitButton.setEnabled(true);
            submitButton.setTag(nick);
        } else {
            submitButton.setEnabled(false);
            submitButton.setTag("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Must be called before the view exists, since bindViews reads every field set here.
     */
    public void showNickDialog(int maxLength, String title, String hint, String nick, androidx.fragment.app.FragmentManager fragmentManager,
            NickSubmitListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.maxLength = maxLength;
        this.initialNick = nick;
        this.titleText = title;
        this.hintText = hint;
        this.listener = listener;
        show(fragmentManager, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return inflater.inflate(R.layout.mihaa_fragment_edit_basic_info_nick, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    public interface NickSubmitListener {

        void onSubmit(String nick);
    }
}
