package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface MeasureCallback {
    /**
     * Called with a packed size, the layout direction and a context.
     */
    qg3 measure(long size, LayoutDirection layoutDirection, aq0 context);
}
