/*
 * Static helpers that pass PopupWindow anchor-overlap, window-layout-type and drop-down calls
 * straight to the platform. The two setters are routed through the nested PopupWindowApi23 holder.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowExtKt {
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        PopupWindowApi23.setOverlapAnchor(popupWindow, overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        PopupWindowApi23.setWindowLayoutType(popupWindow, layoutType);
    }

    /**
     * gravity aligns the popup against the anchor, and xoff and yoff then shift it by that many
     * pixels.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Groups the PopupWindow methods added in API level 23, namely anchor overlap and window
     * layout type with their getters. Callers must reach these methods only on devices at that
     * level or above.
     */
    public static final class PopupWindowApi23 {

        public static boolean getOverlapAnchor(PopupWindow popupWindow) {
            return popupWindow.getOverlapAnchor();
        }

        public static int getWindowLayoutType(PopupWindow popupWindow) {
            return popupWindow.getWindowLayoutType();
        }

        public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
            popupWindow.setOverlapAnchor(overlapAnchor);
        }

        public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
            popupWindow.setWindowLayoutType(layoutType);
        }
    }
}
