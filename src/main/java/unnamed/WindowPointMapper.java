/*
 * Builds a matrix mapping a view's local coordinates to window coordinates and passes it with the
 * point to MatrixConverter.setFrom, reusing the matrix and location buffers on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class WindowPointMapper implements ViewTransformer {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void transform(View view, float[] point) {
        Matrix matrix = this.matrix;
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        // Climbs to the topmost View, whose parent is not a View, to compare its screen and window
        // positions.
        while (parent instanceof View) {
            View parentView = (View) parent;
            parent = parentView.getParent();
            view = parentView;
        }
        int[] location = this.location;
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Example: a root at screen (0, 63) and window (0, 0) gives a translation of (0, -63).
        view.getLocationInWindow(location);
        // Shift from screen coordinates to window coordinates.
        matrix.postTranslate(location[0] - left, location[1] - top);
        MatrixConverter.setFrom(point, matrix);
    }
}
