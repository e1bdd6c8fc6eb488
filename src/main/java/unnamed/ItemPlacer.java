package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.List;

/** Places a layout's measured items in its placement scope (ItemListPlacement hands them on). */
public interface ItemPlacer {
    void placeItems(Placeable.PlacementScope scope, List items);
}
