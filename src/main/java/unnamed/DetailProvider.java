package unnamed;

import androidx.compose.ui.layout.MeasureScope;

/**
 * Adds a LayoutNode2 detail to what MeasureScope already exposes.
 */
public interface DetailProvider extends MeasureScope {
    LayoutNode2 getDetail();
}
