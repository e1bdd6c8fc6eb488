package unnamed;

import android.content.Context;

/**
 * The message dialog of CustomDialog, under the name most screens use.
 */
public class CountdownDialog extends CustomDialog {
    public CountdownDialog(Context context) {
        super(context);
    }
}
