package unnamed;

import android.content.Context;

import org.nown.ciefq.R;

/**
 * A text dialog with one confirm button. Made with a message, it shows that message under an
 * "OK" button that dismisses it.
 */
public class MessageDialog extends CustomDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog(Context context, CharSequence message) {
        super(context);
        setMessage(message);
        hideCancelButton();
        setConfirmButton(ResourceUtils.getString(R.string.mihaa_ok), null);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    /** Shows the confirm button only. */
    public void hideCancelButton() {
        useSingleButton();
    }
}
