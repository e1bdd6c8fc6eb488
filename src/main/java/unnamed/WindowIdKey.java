/*
 * Key whose equality and hash follow the WindowId of the View it was built from.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowIdKey implements WindowIdImpl {
    public final WindowId windowId;

    public WindowIdKey(View view) {
        // Captured once, so the key keeps the window identity from the time it was constructed.
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
