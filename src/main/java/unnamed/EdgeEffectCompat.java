/*
 * Wraps EdgeEffect calls so they work on every API level. From Android 12 (API 31, S) it delegates
 * to the stretch-capable methods in Api31EdgeEffectImpl. Below that it uses the plain constructor,
 * reports a distance of 0 and falls back to onPull.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

    public static final class LegacyEdgeEffectImpl {
        public static final void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    public static final EdgeEffect create(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31EdgeEffectImpl.create(context, attrs);
        }
        // Before API 31 the attributes are ignored.
        return new EdgeEffect(context);
    }

    public static final float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31EdgeEffectImpl.getDistance(edgeEffect);
        }
        // Older versions have no stretch distance, so 0 is reported.
        return 0.0f;
    }

    public static final void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        LegacyEdgeEffectImpl.onPull(edgeEffect, deltaDistance, displacement);
    }

    public static final float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31EdgeEffectImpl.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        // Before API 31 the whole deltaDistance is reported as consumed, so a pull of 0.2 returns
        // 0.2.
        onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public static final class Api31EdgeEffectImpl {
        public static final EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable th) {
                return new EdgeEffect(context);
            }
        }

        public static final float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable th) {
                return 0.0f;
            }
        }

        public static final float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable th) {
                // When onPullDistance throws, the pull is still applied through onPull but 0 is
                // returned, whereas the pre-31 path returns deltaDistance.
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }
}
