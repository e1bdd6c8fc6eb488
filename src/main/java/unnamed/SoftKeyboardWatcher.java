package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible frame and reports when the soft keyboard opens (with its height)
 * or closes. A frame that shrinks by more than a quarter of the root's height counts as open.
 */
public final class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onShown(int height);

        void onHidden();
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden();
    }

    private final View root;
    private Listener listener;
    private boolean shown;

    public SoftKeyboardWatcher(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setListener(final OnKeyboardChangeListener listener) {
        this.listener = new Listener() {
            @Override
            public void onShown(int height) {
                listener.onKeyboardShown(height);
            }

            @Override
            public void onHidden() {
                listener.onKeyboardHidden();
            }
        };
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int height = root.getHeight();
        int keyboard = height - frame.bottom;
        boolean open = keyboard > height / 4;
        if (open == shown || listener == null) {
            shown = open;
            return;
        }
        shown = open;
        if (open) {
            listener.onShown(keyboard);
        } else {
            listener.onHidden();
        }
    }
}
