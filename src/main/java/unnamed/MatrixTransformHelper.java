/*
 * Applies View.transformMatrixToGlobal or transformMatrixToLocal to the given matrix. The first
 * NoSuchMethodError clears a static flag, so later calls skip that transform and leave the matrix
 * unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

/**
 * Matrix transformation functions for transforming between view space and screen space.
 */

public class MatrixTransformHelper extends MatrixHelper {

    /**
     * Static, so shared by all instances; once set to false it stays false for the rest of the
     * process.
     */
    public static boolean globalTransformSupported = true;
    public static boolean localTransformSupported = true;

    @SuppressLint("NewApi")
    public void applyGlobalTransform(View fromView, Matrix transformation) {
        if(globalTransformSupported) {
            try {
                fromView.transformMatrixToGlobal(transformation);
            } catch (NoSuchMethodError e) {
                globalTransformSupported = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void applyLocalTransform(View toView, Matrix transformation) {
        if(localTransformSupported) {
            try {
                toView.transformMatrixToLocal(transformation);
            } catch(NoSuchMethodError e) {
                localTransformSupported = false;
            }
        }
    }
}
