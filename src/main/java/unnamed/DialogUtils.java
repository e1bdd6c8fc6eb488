package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

/**
 * One shared loading dialog: the show methods open it over an activity (replacing one that is
 * open), the dismiss/hide methods close it. Calls off the main thread are posted to it.
 */
public final class DialogUtils {
    private static ProgressDialog dialog;

    private DialogUtils() {
    }

    public static void showLoading(Context context) {
        showLoading(context, (CharSequence) null, true);
    }

    public static void showLoading(Context context, int messageRes) {
        showLoading(context, context != null ? context.getString(messageRes) : null, true);
    }

    public static void showLoading(Context context, int messageRes, boolean cancelable) {
        showLoading(context, context != null ? context.getString(messageRes) : null, cancelable);
    }

    public static void showLoading(Context context, CharSequence message, boolean cancelable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainThreadPoster.post(() -> showLoading(context, message, cancelable));
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dismissLoading();
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(false);
        dialog = progress;
        progress.show();
    }

    public static void showLoadingWithCancel(Context context, int messageRes, boolean cancelable) {
        showLoading(context, messageRes, cancelable);
    }

    public static void showWithMessage(Context context, int messageRes) {
        showLoading(context, messageRes);
    }

    public static void show(Context context) {
        showLoading(context);
    }

    public static void showDialog(Context context) {
        showLoading(context);
    }

    public static void showProgress(Context context) {
        showLoading(context);
    }

    public static void showProgress(Context context, int messageRes) {
        showLoading(context, messageRes);
    }

    public static void showProgressDialog(Context context, CharSequence message, boolean cancelable) {
        showLoading(context, message, cancelable);
    }

    public static void showToast(Context context, int messageRes) {
        ToastUtil2.show(context, messageRes);
    }

    public static void dismissLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainThreadPoster.post(DialogUtils::dismissLoading);
            return;
        }
        ProgressDialog current = dialog;
        dialog = null;
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
        }
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void dismiss() {
        dismissLoading();
    }

    public static void hideProgress() {
        dismissLoading();
    }

    public static void dismissProgress() {
        dismissLoading();
    }
}
