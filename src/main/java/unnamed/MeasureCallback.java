/*
 * Callback that produces a Compose Outline from a packed size, a layout direction and a Density.
 */
package unnamed;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface MeasureCallback {
    Outline measure(long size, LayoutDirection layoutDirection, Density context);
}
