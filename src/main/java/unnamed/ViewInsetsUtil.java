package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Window insets of a view, handed to the project's WindowInsetsListener. */
public final class ViewInsetsUtil {
    private ViewInsetsUtil() {
    }

    /** The listener gets the view's insets and returns those to apply; null removes it. */
    public static void setInsetsListener(View view, WindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener == null ? null : listener::onApplyInsets);
    }
}
