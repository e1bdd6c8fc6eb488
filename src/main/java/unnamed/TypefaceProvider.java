package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceProvider {

    /**
     * Sole instance, since the constructor is private. applyTypeface never reads font or
     * applicationContext.
     */
    public static final TypefaceProvider INSTANCE = new TypefaceProvider();

    static {
        new ThreadLocal<>();
    }

    private TypefaceProvider() {}

    // Returns null when no typeface is given; a given typeface is not supported.
    public final Typeface applyTypeface(Typeface typeface, FontSpec font, Context applicationContext) {
        if (typeface != null) {
            throw new NullPointerException();
        }
        return null;
    }
}
