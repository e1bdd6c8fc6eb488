package unnamed;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Redeclares a and b from wd4, each taking an xq3 argument.
 */
public interface TextInputSession extends wd4 {
    vj0 getLayoutCoordinates();

    Arrangement.Horizontal getTransformer();

    @Override
    int a(xq3 placeable);

    @Override
    int b(xq3 placeable);

    int readSource(xq3 placeable, int size, LayoutDirection layoutDirection, int offset);

    Arrangement.Vertical getRequestHandler();

    boolean isActive();
}
