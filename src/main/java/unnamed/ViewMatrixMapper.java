/*
 * Builds the matrix that maps a view's local coordinates to window coordinates. transform resets
 * the target to identity, and mapToRoot recurses up to the topmost view first. On the way back
 * down it applies each view's scroll, its position and its own transformation matrix. matrixValues
 * and locationInWindow are scratch buffers reused on every call, so one instance must not be used
 * from two threads at once.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixMapper implements ViewTransformer  {
    public final int[] locationInWindow;

    public final float[] matrixValues;

    private ViewMatrixMapper(float[] values) {
        this.matrixValues = values;
        this.locationInWindow = new int[2];
    }

    public ViewMatrixMapper(float[] values, DefaultCtorMarker marker) {
        this(values);
    }

    private final void applyMatrix(float[] target, Matrix matrix) {
        float[] values = this.matrixValues;
        // applyMatrix and translatePoints both work through the same matrixValues buffer.
        MatrixExt.getValues(values, matrix);
        MatrixCalc.multiply(target, values);
    }

    private final void translatePoints(float[] target, float x, float y) {
        MatrixCalc.translate(target, x, y, this.matrixValues);
    }

    // Walks up to the window, adding each view's offset, scroll and own matrix.
    private final void mapToRoot(View view, float[] target) {
        ViewParent parent = view.getParent();
        // At the top of the view tree the view's location in the window stands in for left and
        // top.
        if (!(parent instanceof View)) {
            int[] location = this.locationInWindow;
            view.getLocationInWindow(location);
            translatePoints(target, -(float) view.getScrollX(), -(float) view.getScrollY());
            translatePoints(target, location[0], location[1]);
        } else {
            // The parent is mapped first, so ancestor offsets come before this view's. A parent at
            // window (100,50) with a child at left 10, top 20, with no scroll and no matrix, maps
            // the child's (0,0) to (110,70).
            mapToRoot((View) parent, target);
            translatePoints(target, -(float) view.getScrollX(), -(float) view.getScrollY());
            translatePoints(target, view.getLeft(), view.getTop());
        }
        Matrix matrix = view.getMatrix();
        // An identity matrix would leave the target unchanged, so the multiply is skipped.
        if (matrix.isIdentity()) {
            return;
        }
        applyMatrix(target, matrix);
    }

    @Override
    public void transform(View view, float[] matrix) {
        FloatMatrices.setIdentity(matrix);
        mapToRoot(view, matrix);
    }
}
