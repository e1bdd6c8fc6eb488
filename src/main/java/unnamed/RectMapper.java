/*
 * Copies a Compose Rect into a new Rect with the same four edges.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class RectMapper {
    public static final Rect toVelocityRect(final Rect bounds) {
        return new Rect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
}
