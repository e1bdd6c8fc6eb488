/*
 * Holds a Drawable that callers can replace and read back.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void setDrawable(Drawable drawable);

    Drawable getDrawable();
}
