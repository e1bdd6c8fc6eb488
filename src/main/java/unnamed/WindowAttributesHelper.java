/*
 * Window styler that rejects a null window and passes the window's current attributes to
 * WindowUtil.adjustAttributes.
 */
package unnamed;

import android.view.Window;
import kotlin.jvm.internal.Intrinsics;

public final class WindowAttributesHelper extends SystemBarsStyler2 {
    @Override
    public void applyWindowStyle(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        WindowUtil.adjustAttributes(window.getAttributes());
    }
}
