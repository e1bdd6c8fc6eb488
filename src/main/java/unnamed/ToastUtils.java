package unnamed;

import android.content.Context;

/**
 * Shows short toasts on the main thread (through ToastUtil2).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }
}
