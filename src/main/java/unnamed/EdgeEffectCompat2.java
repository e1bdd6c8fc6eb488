/*
 * Routes EdgeEffect calls by SDK level. From API 31 creation, distance and pull go through
 * EdgeEffectApi31; below that it creates a ThresholdEdgeEffect and uses the plain EdgeEffect
 * methods. absorbWithVelocity combines getDistance and onAbsorb to decide whether the effect
 * consumes a fling.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;
import kotlin.math.MathKt;

public final class EdgeEffectCompat2 {

    public static final EdgeEffectCompat2 INSTANCE = new EdgeEffectCompat2();

    private EdgeEffectCompat2() {
    }

    // Absorbs the velocity only when the fling would not travel past the pulled distance.
    public final float absorbWithVelocity(EdgeEffect edgeEffect, float f, float f2, DensityScope density) {
        // f2 scales the pulled distance; for example, distance 0.5 and f2 1000 allow a fling
        // distance up to 500. Below API 31 getDistance is 0, so the test passes only when
        // flingDistance is at most 0. The return value is f when absorbed, otherwise 0.
        if (FlingMath.flingDistance(density, f) <= getDistance(edgeEffect) * f2) {
            onAbsorb(edgeEffect, MathKt.roundToInt(f));
            return f;
        }
        return 0.0f;
    }

    public final EdgeEffect createEdgeEffect(Context context) {
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.INSTANCE.create(context, null) : new ThresholdEdgeEffect(context);
    }

    public final float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.INSTANCE.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public final void onAbsorb(EdgeEffect edgeEffect, int i) {
        if (Build.VERSION.SDK_INT >= 31) {
            // Below API 31 the absorb runs only once the effect has finished, so an effect that is
            // still animating is left alone.
            edgeEffect.onAbsorb(i);
        } else if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(i);
        }
    }

    public final float onPull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.INSTANCE.onPullDistance(edgeEffect, f, f2);
        }
        edgeEffect.onPull(f, f2);
        // Pre-31 onPull reports no consumed amount, so the whole delta f is returned as consumed.
        return f;
    }

    public final void onRelease(EdgeEffect edgeEffect, float f) {
        // A ThresholdEdgeEffect gets f through addPullDistance instead of being released.
        if (edgeEffect instanceof ThresholdEdgeEffect) {
            ((ThresholdEdgeEffect) edgeEffect).addPullDistance(f);
        } else {
            edgeEffect.onRelease();
        }
    }
}
