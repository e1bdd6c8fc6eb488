/*
 * Static wrappers that forward to platform window-insets APIs: setting an inset on a builder,
 * creating animation bounds and animations, and changing system bar appearance. Each appearance
 * call passes a value and a mask to setSystemBarsAppearance, so only the bits in the mask change.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public final class WindowInsetsHelper {
    public static void noop() {
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets value) {
        builder.setInsets(type, value);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        // The same bit as value and mask turns that appearance on; value 0 with that mask, as in
        // the clear methods, turns only that bit off.
        controller.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 16);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 0);
    }
}
