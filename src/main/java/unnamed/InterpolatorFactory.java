/*
 * Thin wrappers over Android's PathInterpolator constructors that return each curve as a plain
 * Interpolator.
 */
package unnamed;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {
    public static final class PathInterpolatorImpl {
        /**
         * Builds a quadratic curve from (0,0) to (1,1) with one control point.
         */
        public static Interpolator fromControlPoint(float controlX, float controlY) {
            return new PathInterpolator(controlX, controlY);
        }

        public static Interpolator fromCubic(float x1, float y1, float x2, float y2) {
            return new PathInterpolator(x1, y1, x2, y2);
        }

        public static Interpolator fromPath(Path path) {
            return new PathInterpolator(path);
        }
    }

    /**
     * The two points are the cubic Bézier controls between fixed ends (0,0) and (1,1), as in
     * CSS-style easing curves.
     */
    public static Interpolator createInterpolator(float x1, float y1, float x2, float y2) {
        return PathInterpolatorImpl.fromCubic(x1, y1, x2, y2);
    }

    /**
     * PathInterpolator rejects a path that does not start at (0,0) and end at (1,1).
     */
    public static Interpolator createPathInterpolator(Path path) {
        return PathInterpolatorImpl.fromPath(path);
    }
}
