/*
 * Exposes a Drawable's alpha as an Integer Property named drawableAlphaCompat. The shared ALPHA
 * instance lets property-based animators read it through getAlpha and write it through setAlpha.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final DrawableAlphaProperty ALPHA = new DrawableAlphaProperty();
    private DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        new WeakHashMap();
    }
    @Override
    public Integer get(Drawable drawable) {
        return drawable.getAlpha();
    }
    @Override
    public void set(Drawable drawable, Integer value) {
        // A null value fails on unboxing.
        drawable.setAlpha(value);
    }
}
