/*
 * Holds the density, layout direction, canvas, path drawer and path sink that drawing reads, with
 * setters for all but the path sink, plus a size kept as one long.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

/**
 * Shared drawing state that is read and updated while drawing.
 */
public interface DrawStateHolder {

    public Density getDensityScope();

    public LayoutDirection getLayoutDirection();

    public PathSink getPathSink();

    public void setSize(long size);

    public long getSize();

    public DrawCanvas getCanvas();

    public PathDrawer getPathDrawer();

    public void setDensityScope(Density densityScope);

    public void setLayoutDirection(LayoutDirection layoutDirection);

    public void setCanvas(DrawCanvas canvas);

    public void setPathDrawer(PathDrawer pathDrawer);

}
