/*
 * Declares the coordinate queries that a layout node exposes: converting positions between local,
 * root, window and screen spaces, mapping positions and bounds from another node's coordinates,
 * and reporting size, parent and attachment.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public interface NodeCoordinates {
    long localToRoot(long position);

    void transformToScreen(float[] matrix);

    void transformFrom(NodeCoordinates source, float[] matrix);

    long windowToLocal(long position);

    long getSize();

    NodeCoordinates getParentCoordinates();

    long localPositionOf(NodeCoordinates source, long position);

    Rect localBoundingBoxOf(NodeCoordinates source, boolean clipBounds);

    long localToWindow(long position);

    long localPositionOfWithFrame(NodeCoordinates source, long position, boolean includeMotionFrame);

    boolean isAttached();

    long localToScreen(long position);

    long screenToLocal(long position);
}
