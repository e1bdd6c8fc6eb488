package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span that shows a drawable in place of its characters; source names the image.
 */
public class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }
}
