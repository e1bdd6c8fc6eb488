package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The plain dialog that the menus, lists and loading screens build on: a Dialog of a given theme. */
public class MessageViewHelper extends Dialog {

    public MessageViewHelper(Context context) {
        super(context);
    }

    public MessageViewHelper(Context context, int themeResId) {
        super(context, themeResId);
    }
}
