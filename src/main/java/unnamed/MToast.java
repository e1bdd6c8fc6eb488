package unnamed;

import android.content.Context;

/**
 * Shows short toasts on the main thread (through ToastUtil2).
 */
public final class MToast {
    private MToast() {
    }

    public static void mBuild(Context context, CharSequence text) {
        ToastUtil2.show(context, text);
    }
}
