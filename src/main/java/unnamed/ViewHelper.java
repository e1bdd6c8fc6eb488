/*
 * Singleton that forwards view corner-rounding and clip-to-outline calls to WindowUtil, passing
 * the int first and the view second.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    private ViewHelper() {
    }

    public final void setRoundedCorners(View view, int i) {
        WindowUtil.setRoundedCorners(i, view);
    }

    public final void setClipToOutline(View view, int i) {
        WindowUtil.setClipToOutline(i, view);
    }
}
