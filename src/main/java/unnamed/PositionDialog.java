package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog shown at a given screen position (setPosition places and shows it).
 */
public class PositionDialog extends Dialog {

    public PositionDialog(Activity activity) {
        super(activity);
    }

    public void setPosition(int x, int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
        show();
    }
}
