package unnamed;

import android.content.Context;

/**
 * Shows short toasts on the main thread (through ToastUtil2).
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }

    public static void show(Context context, int resId) {
        ToastUtil2.show(context, resId);
    }
}
