/*
 * Supplies a baseline, spacing and direction-dependent start and end measurements for Compose
 * layout.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface ScaleMetrics {

    float getBaseline();

    float measureStart(LayoutDirection direction);

    float measureEnd(LayoutDirection direction);

    float getSpacing();

}
