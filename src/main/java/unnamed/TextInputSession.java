/*
 * Extends RowColumnMeasurePolicy with getters for a cross-axis alignment, a horizontal arrangement
 * and a vertical arrangement, and an activity flag. It also adds readSource, which maps a
 * Placeable, a size, a layout direction and an offset to an int.
 */
package unnamed;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.RowColumnMeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Redeclares a and b from RowColumnMeasurePolicy, each taking a Placeable argument.
 */
public interface TextInputSession extends RowColumnMeasurePolicy {
    CrossAxisAlignment getLayoutCoordinates();

    Arrangement.Horizontal getTransformer();

    @Override
    int a(Placeable placeable);

    @Override
    int b(Placeable placeable);

    int readSource(Placeable placeable, int size, LayoutDirection layoutDirection, int offset);

    Arrangement.Vertical getRequestHandler();

    boolean isActive();
}
