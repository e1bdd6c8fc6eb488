package unnamed;

import android.content.Context;

/**
 * Shows short toasts on the main thread (through ToastUtil2).
 */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void show(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showToast(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showToast(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showMsg(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void makeToast(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }

    public static void showTip(Context context, CharSequence title, CharSequence message, int resId) {
        ToastUtil2.showTip(context, title, message, resId);
    }
}
