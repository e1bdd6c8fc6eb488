/*
 * A Compose modifier element whose implementers receive the layout coordinates in drawWith.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface DrawHook extends androidx.compose.ui.Modifier.Element {
    void drawWith(LayoutCoordinates layoutCoordinates);
}
