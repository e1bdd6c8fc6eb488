package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows and hides the soft keyboard (the IME) for a view, or through a window's insets controller.
 */
public final class InsetsUtil {
    private final View view;
    private final WindowInsetsController controller;

    public InsetsUtil(View view) {
        this.view = view;
        this.controller = null;
    }

    public InsetsUtil(WindowInsetsController controller) {
        this.view = null;
        this.controller = controller;
    }

    public void showIme() {
        if (controller != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controller.show(WindowInsets.Type.ime());
            return;
        }
        if (view == null) return;
        if (view.onCheckIsTextEditor()) {
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, 0);
    }

    public void hideIme() {
        if (controller != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static final class Impl {
        private Impl() {
        }

        /** Records whether the IME is among the insets the controller can control now. */
        public static void onControllableInsetsChanged(AtomicBoolean imeControllable, WindowInsetsController controller, int typeMask) {
            imeControllable.set((typeMask & WindowInsets.Type.ime()) != 0);
        }
    }
}
