/*
 * Singleton that reports a compose view to its parent as an invalidated descendant, passing the
 * view as both child and target; a view with no parent is skipped.
 */
package unnamed;

import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ViewInvalidator {
    public static final ViewInvalidator INSTANCE = new ViewInvalidator();

    private ViewInvalidator() {
    }

    public final void invalidateDescendant(AndroidComposeView androidComposeView) {
        ViewParent parent = androidComposeView.getParent();
        if (parent == null) {
            return;
        }
        parent.onDescendantInvalidated(androidComposeView, androidComposeView);
    }
}
