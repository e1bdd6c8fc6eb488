/*
 * Default path step: isClosed is false, and moveTo adds a line to (f, 0), ignoring f2 and f3.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public class BasePathBuilder {
    public boolean isClosed() {
        return false;
    }

    public void moveTo(float f, float f2, float f3, PathBuilder pathBuilder) {
        pathBuilder.lineTo(f, 0.0F);
    }
}
