package unnamed;

import androidx.compose.ui.geometry.Rect;

/**
 * The shared body of PathDrawer.drawSpan: the rect's four edges go to fillRect with the same int.
 */
public final class PathDrawerDefaults {
    private PathDrawerDefaults() {
    }

    public static void drawSpan(PathDrawer drawer, Rect rect, int op) {
        drawer.fillRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), op);
    }
}
