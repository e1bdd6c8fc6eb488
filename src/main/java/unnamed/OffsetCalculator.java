/*
 * Declares a three-float offset method. The Companion holds a shared spring spec with no bounce
 * and medium stiffness, a default implementation that forwards to InterpolatorHelper, and a
 * clamping version of the calculation.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.AnimationSpec;

public interface OffsetCalculator {
    Companion COMPANION = Companion.INSTANCE;

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final AnimationSpec<Float> defaultSpec = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
        public static final OffsetCalculator identityCalculator = new OffsetCalculator() {
            @Override
            public final float clampOffset(float f, float f2, float f3) {
                return InterpolatorHelper.interpolate(this, f, f2, f3);
            }
        };

        private Companion() {
        }

        /**
         * Returns 0 when f >= 0 and f + f2 fits within f3, or when f < 0 and f + f2 exceeds f3.
         * Otherwise it returns whichever of f and (f + f2 - f3) has the smaller magnitude, with
         * ties going to the latter. Example: f=2, f2=40, f3=30 gives overshoot 12, and 2 wins.
         */
        public final float clampOffset(float f, float f2, float f3) {
            float f4 = f + f2;
            if ((f >= 0.0f && f4 <= f3) || (f < 0.0f && f4 > f3)) {
                f = 0.0f;
            } else {
                float abs = Math.abs(f);
                float f6 = f4 - f3;
                if (!(abs < Math.abs(f6))) {
                    f = f6;
                }
            }
            return f;
        }

        public final OffsetCalculator getIdentityCalculator() {
            return identityCalculator;
        }

        public final AnimationSpec<Float> getDefaultSpec() {
            return defaultSpec;
        }
    }

    float clampOffset(float f, float f2, float f3);
}
