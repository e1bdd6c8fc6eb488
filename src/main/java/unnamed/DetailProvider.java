package unnamed;

import androidx.compose.ui.layout.MeasureResult;

/**
 * Adds a LayoutNode2 detail to what MeasureResult already exposes.
 */
public interface DetailProvider extends MeasureResult {
    LayoutNode2 getDetail();
}
