/*
 * A Density that also reports whether it is open and its layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutAwareScope extends Density {
    boolean isOpen();

    LayoutDirection getLayoutDirection();
}
