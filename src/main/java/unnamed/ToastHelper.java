package unnamed;

import android.content.Context;

/**
 * Shows short toasts on the main thread (through ToastUtil2).
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showToastErrorCode(Context context, int code) {
        ToastUtil2.showErrorCode(context, code);
    }
}
