package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * Gives a view a rounded solid background with a coloured shadow: the shadow is the view's elevation
 * (its radius), tinted where the platform allows it. An elevation shadow has no offset of its own, so
 * offsetX/offsetY (0 at every call) draw nothing.
 */
public final class ViewBackgroundHelper {
    private ViewBackgroundHelper() {
    }

    public static void setBackground(View view, int color, float radius, int shadowColor, float shadowRadius,
                                     int offsetX, int offsetY) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
        view.setElevation(shadowRadius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }
}
