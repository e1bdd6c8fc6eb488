/*
 * All callers share one static popup, text view and main-thread handler. showMessage builds the
 * popup on demand. The dismiss listener cancels the pending timer and clears both statics, so the
 * next call rebuilds them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.nown.ciefq.R;

/**
 * Shows one message popup under an anchor view and hides it after 2000 ms. The popup and its text
 * view are built when a message is shown and released when the popup is dismissed.
 */
public final class TopToastHelper {

    public static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared task, so removeCallbacks in the dismiss listener cancels exactly the timer
     * that showMessage posted.
     */
    public static final DismissToastTask dismissTask = new DismissToastTask();

    public static BasePopupWindow popup = null;

    public static TextView messageView = null;

    private static void createPopup(Context context) {
        LinearLayout holder = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.mihaa_top_toast, null
        );
        messageView = holder.findViewById(R.id.mihaa_top_toast_tv);
        popup = new BasePopupWindow(context);
        popup.setContentView(holder);
        // Built with the context of whichever call first creates the popup, and that popup is kept
        // until it is dismissed.
        popup.setBackgroundDrawable(context.getResources().getDrawable(R.color.mihaa_bg_red_95a));
        popup.setOutsideTouchable(false);
        popup.setAnimationStyle(R.style.mihaa_MihaaAnimation_Message);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacks(dismissTask);
                popup = null;
                messageView = null;
            }
        });
    }

    public static void showResource(Context context, View anchor, int resId) {
        showMessage(context, anchor, ResourceUtils.getString(resId));
    }

    public static void showMessage(Context context, View anchor, String message) {
        if (popup == null) {
            createPopup(context);
        }
        // A message that arrives while the popup is showing is dropped; the shown text and the
        // 2000 ms timer stay as they were.
        if (popup != null && !popup.isShowing()) {
            messageView.setText(message);
            popup.showAsDropDown(anchor, 0, 0);
            handler.postDelayed(dismissTask, 2000L);
        }
    }

    public static final class DismissToastTask implements Runnable {

        @Override
        public void run() {
            if (popup != null) {
                if (popup.isShowing()) {
                    // Exceptions from dismiss are printed and swallowed, so this handler callback
                    // does not throw on the main thread.
                    try {
                        popup.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
