/*
 * Pairs a Compose LayoutInfo with an Android Rect so both can travel together; it only holds the
 * two references it is given.
 */
package unnamed;

import android.graphics.Rect;
import androidx.compose.ui.layout.LayoutInfo;

public final class BoundsInfo {

    public final LayoutInfo layout;
    public final Rect bounds;

    public BoundsInfo(LayoutInfo layout, Rect rect) {
        this.layout = layout;
        this.bounds = rect;
    }

    public final Rect getBounds() {
        return this.bounds;
    }

    public final LayoutInfo getLayout() {
        return this.layout;
    }
}
