package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final androidx.compose.ui.platform.f delegate;

    public AccessibilityStateListener(androidx.compose.ui.platform.f delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        androidx.compose.ui.platform.f.p(this.delegate, enabled);
    }
}
