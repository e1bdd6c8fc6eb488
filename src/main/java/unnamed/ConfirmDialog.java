package unnamed;

import android.content.Context;

/**
 * The message dialog of CustomDialog with a confirm and a cancel button, under the names the confirm screens use.
 */
public class ConfirmDialog extends CustomDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setContentText(CharSequence content) {
        setMessage(content);
    }

    public void setMessageSize(int textSize) {
        setTextSize(textSize);
    }

    /** Whether a touch outside the dialog closes it. */
    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /** Shows the confirm button only. */
    public void hideNegativeButton() {
        hideLeftButton();
    }
}
