/*
 * Turns an input fraction into an output by blending between neighbouring entries of evenly spaced
 * sample values.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class KeyframeInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public KeyframeInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float value) {
        if (value >= 1.0) return 1f;
        if (value <= 0.0) return 0f;

        // With five values, input 0.6 gives i = 2; the clamp keeps values[i + 1] in bounds.
        int i = Math.min((int)(value * (values.length - 1)), values.length - 2);
        float percentageValue = MathUtils.segmentFraction(i, step, value, step);
        return MathUtils.interpolate(values[i + 1], values[i], percentageValue, values[i]);
    }
}
