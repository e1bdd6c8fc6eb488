package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * Draws a view's background as a GradientDrawable: a solid or gradient fill, corner radii and a
 * stroke. Every call changes the drawable and sets it on the view again. The static entry points
 * (of, from, with, forView, attach, applyTo on any of the holders) start a builder for a view.
 */
public final class GradientBuilder {
    public static final Companion Companion = new Companion();
    public static final StyleBuilder companion = new StyleBuilder();
    public static final StyleBuilder builder = companion;
    public static final StyleBuilder defaultBuilder = companion;
    public static final StyleBuilder DEFAULT = companion;
    public static final StyleBuilder BUILDER = companion;
    public static final StyleBuilder styles = companion;
    public static final StyleBuilder Style = companion;

    public final View view;
    public final GradientDrawable drawable = new GradientDrawable();

    public GradientBuilder(View view) {
        this.view = view;
    }

    public static GradientBuilder of(View view) {
        return new GradientBuilder(view);
    }

    public static GradientBuilder with(View view) {
        return new GradientBuilder(view);
    }

    /** Starts builders; all the entry names do the same. */
    public static class StyleBuilder {
        public GradientBuilder of(View view) { return new GradientBuilder(view); }
        public GradientBuilder from(View view) { return of(view); }
        public GradientBuilder with(View view) { return of(view); }
        public GradientBuilder forView(View view) { return of(view); }
        public GradientBuilder attach(View view) { return of(view); }
        public GradientBuilder applyTo(View view) { return of(view); }
    }

    /** The same entry points as static methods (Kotlin calls them on the class). */
    public static final class Companion {
        private Companion() {
        }

        public static GradientBuilder of(View view) { return new GradientBuilder(view); }
        public static GradientBuilder from(View view) { return of(view); }
    }

    private GradientBuilder apply() {
        if (view != null) {
            view.setBackground(drawable);
        }
        return this;
    }

    /** A fill of the given colours in that direction, with shape, radius and stroke. */
    public GradientBuilder gradient(int[] colors, GradientDrawable.Orientation orientation, int shape, float radius, int strokeWidth, int strokeColor) {
        drawable.setShape(shape);
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return apply();
    }

    public GradientBuilder gradient(int[] colors, GradientDrawable.Orientation orientation, int shape, int radius, int strokeWidth, int strokeColor) {
        return gradient(colors, orientation, shape, (float) radius, strokeWidth, strokeColor);
    }

    public GradientBuilder setGradient(int[] colors, GradientDrawable.Orientation orientation, int shape, int radius, int strokeWidth, int strokeColor) {
        return gradient(colors, orientation, shape, (float) radius, strokeWidth, strokeColor);
    }

    public GradientBuilder applyGradient(int[] colors, GradientDrawable.Orientation orientation, int shape, int radius, int strokeWidth, int strokeColor) {
        return gradient(colors, orientation, shape, (float) radius, strokeWidth, strokeColor);
    }

    /** One colour with rounded corners. */
    public GradientBuilder solid(int color, float radius) {
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return apply();
    }

    public GradientBuilder solid(int color, int radius) { return solid(color, (float) radius); }
    public GradientBuilder fill(int color, int radius) { return solid(color, (float) radius); }
    public GradientBuilder setBackground(int color, int radius) { return solid(color, (float) radius); }
    public GradientBuilder setRoundedBackground(int color, int radius) { return solid(color, (float) radius); }
    public GradientBuilder background(int color, int radius) { return solid(color, (float) radius); }
    public GradientBuilder tint(int color, int radius) { return solid(color, (float) radius); }
    public GradientBuilder applyStyle(int color, int radius) { return solid(color, (float) radius); }
    public GradientBuilder setSolid(int color, int radius) { return solid(color, (float) radius); }

    public GradientBuilder setStroke(int color, int width) {
        drawable.setStroke(width, color);
        return apply();
    }

    /** Radii of the top-left, top-right, bottom-left and bottom-right corners. */
    public GradientBuilder corners(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return apply();
    }

    public GradientBuilder prepare() {
        return this;
    }

    public GradientBuilder stack() {
        return this;
    }

    /** Draws the background inset by the given distances (as the one layer of a LayerDrawable). */
    public GradientBuilder padding(int layer, int left, int top, int right, int bottom) {
        LayerDrawable layers = new LayerDrawable(new Drawable[]{drawable});
        layers.setLayerInset(layer, left, top, right, bottom);
        if (view != null) {
            view.setBackground(layers);
        }
        return this;
    }

    /** Padding of the view itself. */
    public GradientBuilder setPadding(int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
        return this;
    }
}
