package unnamed;

/**
 * Implementations receive the node's LayoutCoordinates through drawWith. The interface declares
 * nothing else.
 */
public interface DrawHook extends androidx.compose.ui.d.b {
    void drawWith(LayoutCoordinates layoutCoordinates);
}
