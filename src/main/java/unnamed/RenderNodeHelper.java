/*
 * Static one-line wrappers around RenderNode, NotificationManager and Window calls, so callers can
 * reach these platform APIs through a single class.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.view.Window;

public final class RenderNodeHelper {

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    /**
     * Moves the top and bottom edges by the same offset, so the height does not change; for
     * example, an offset of 10 turns 0..100 into 10..110.
     */
    public static void offsetTopAndBottomBy(RenderNode renderNode, int offset) {
        renderNode.offsetTopAndBottom(offset);
    }

    public static void setTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    public static void offsetLeftAndRightBy(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    /**
     * The string passed to each RenderNode constructor is the node's debug name, not a visible
     * label.
     */
    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }

    /**
     * Lets the Google Play services package post notifications on this app's behalf;
     * clearNotificationDelegate removes the delegate by passing null.
     */
    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    public static void setScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void disableNavigationBarContrastEnforced(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

}
