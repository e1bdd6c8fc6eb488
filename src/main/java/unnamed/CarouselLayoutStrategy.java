/*
 * Base for strategies that build a carousel KeylineState from a host and a child view, plus a
 * shared interpolation helper.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.KeylineState;

public abstract class CarouselLayoutStrategy {
    public abstract KeylineState createStrategy(
            CarouselHost carousel,
            View child
    );

    public static float reverseInterpolate(float size, float fullSize, float margin) {
        // Example: size 60, fullSize 100 and margin 20 give 1 - 40/80 = 0.5.
        return 1.0f - (size - margin) / (fullSize - margin);
    }
}
