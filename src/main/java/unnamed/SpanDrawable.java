package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable shown by a DrawableSpanImpl. The text view that shows the span becomes its callback,
 * so the drawable's redraws reach that view.
 */
public abstract class SpanDrawable extends Drawable {
}
