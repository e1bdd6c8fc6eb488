/*
 * Fills two lookup tables by sampling evenly spaced targets index/segments and bisecting two cubic
 * polynomials for each target: one with inner coefficients 0.175 and 0.35, the other with 0.5 and
 * 1.0. Each table stores one curve evaluated at the parameter where the other curve reaches the
 * target, and both tables end with 1. toFlow separately wraps a spline-based decay spec for the
 * given source.
 */
package unnamed;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;

public final class CubicBezierKt {
    /**
     * Delegates to computeEasingTables; both arrays need at least segments + 1 slots, because the
     * entry at index segments is written too.
     */
    public static final void fillEasingTables(float[] xTable, float[] yTable, int segments) {
        computeEasingTables(xTable, yTable, segments);
    }

    private static final void computeEasingTables(float[] xTable, float[] yTable, int segments) {
        // The lower search bounds carry over between samples since both curves only grow.
        float xMin = 0.0F;
        float yMin = 0.0F;
        for (int index = 0; index < segments; index++) {
            // Targets run from 0 up to (segments - 1)/segments; for example, segments 4 gives 0,
            // 0.25, 0.5 and 0.75, and 1.0 is written after the loop.
            float alpha = (float) index / segments;
            float xMax = 1.0F;
            float x;
            float xInverse;
            float xCoefficient;
            float xCube;
            // Bisects on [xMin, 1] and stops once the curve is within 1e-05 of alpha, so each
            // stored value carries up to that error.
            while (true) {
                x = (xMax - xMin) / 2.0F + xMin;
                xInverse = 1.0F - x;
                xCoefficient = x * 3.0F * xInverse;
                xCube = x * x * x;
                // Evaluates 3x(1-x)(0.175(1-x)+0.35x)+x^3; at the first midpoint x = 0.5 this is
                // 0.75*0.2625+0.125 = 0.321875.
                float value = (x * 0.35000002F + xInverse * 0.175F) * xCoefficient + xCube;
                if (Math.abs(value - alpha) < 1e-05) {
                    break;
                }
                if (value > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            // Evaluates the other curve, 3x(1-x)(0.5(1-x)+x)+x^3, at the parameter just found.
            xTable[index] = (xInverse * 0.5F + x) * xCoefficient + xCube;
            float yMax = 1.0F;
            float y;
            float yInverse;
            float yCoefficient;
            float yCube;
            // Runs the same bisection with the roles of the two curves swapped.
            while (true) {
                y = (yMax - yMin) / 2.0F + yMin;
                yInverse = 1.0F - y;
                yCoefficient = y * 3.0F * yInverse;
                yCube = y * y * y;
                float value = (yInverse * 0.5F + y) * yCoefficient + yCube;
                if (Math.abs(value - alpha) < 1e-05) {
                    break;
                }
                if (value > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            yTable[index] = (y * 0.35000002F + yInverse * 0.175F) * yCoefficient + yCube;
        }
        // With segments 0 the loop is skipped and only these two entries are written.
        yTable[segments] = 1.0F;
        xTable[segments] = 1.0F;
    }

    /**
     * Builds a SplineBasedFloatDecayAnimationSpec from source and adapts it through
     * generateDecayAnimationSpec into a decay spec for any type T.
     */
    public static final <T> DecayAnimationSpec<T> toFlow(DensityScope source) {
        return DecayAnimationSpecKt.generateDecayAnimationSpec(new SplineBasedFloatDecayAnimationSpec(source));
    }
}
