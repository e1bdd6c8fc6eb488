package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * The popup window the app's popups build on: it wraps its content, takes focus, and closes on a touch outside
 * or on back unless told otherwise. It can dim the screen behind it while it shows.
 */
public class BasePopupWindow extends PopupWindow {
    public final Context context;
    private boolean dimEnabled;
    /** The backdrop view of a popup that has one (the gift panel's). */
    public View backgroundView;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** false: neither back nor a touch outside closes the popup. */
    public void setCancelable(boolean cancelable) {
        setFocusable(cancelable);
        setOutsideTouchable(cancelable);
    }

    /** Whether a touch outside the popup closes it. */
    public void setDismissOnOutsideTouch(boolean dismiss) {
        setOutsideTouchable(dismiss);
    }

    public void setDismissOnOutside(boolean dismiss) {
        setDismissOnOutsideTouch(dismiss);
    }

    public void setOutsideDismiss(boolean dismiss) {
        setDismissOnOutsideTouch(dismiss);
    }

    /** Whether the screen behind the popup is dimmed while it shows. */
    public void setDimEnabled(boolean enabled) {
        dimEnabled = enabled;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        applyDim();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        applyDim();
    }

    /** Runs once the popup has closed, whichever way it was closed. */
    public void onDismiss() {
    }

    @Override
    public void dismiss() {
        boolean showing = isShowing();
        super.dismiss();
        if (showing) onDismiss();
    }

    private void applyDim() {
        if (!dimEnabled || getContentView() == null) return;
        View root = getContentView().getRootView();
        if (!(root.getLayoutParams() instanceof WindowManager.LayoutParams)) return;
        WindowManager wm = (WindowManager) root.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        if (wm != null) wm.updateViewLayout(root, lp);
    }
}
