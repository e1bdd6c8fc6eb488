package unnamed;

import android.content.Context;

/**
 * A text dialog (CustomDialog) that may be given its message when it is made.
 */
public class TipDialog extends CustomDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog(Context context, CharSequence message) {
        super(context);
        setMessage(message);
    }
}
