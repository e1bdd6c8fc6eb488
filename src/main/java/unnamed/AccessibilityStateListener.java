/*
 * Relays accessibility on/off changes from the platform AccessibilityManager to a Compose
 * accessibility delegate by passing that delegate and the new flag to its static p method; it
 * keeps no state of its own.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public AccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        AndroidComposeViewAccessibilityDelegateCompat.p(this.delegate, enabled);
    }
}
