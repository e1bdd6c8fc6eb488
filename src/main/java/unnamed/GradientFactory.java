package unnamed;

import android.graphics.drawable.GradientDrawable;

/** Plain filled shapes for backgrounds: a solid colour with rounded corners. */
public final class GradientFactory {

    public static GradientDrawable createSolid(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Gives each corner its own radius, in GradientBuilder.corners' order. */
    public static GradientDrawable withCorners(GradientDrawable drawable, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
