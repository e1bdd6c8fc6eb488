/*
 * Rebuilds a FloatAnimationState from a saved number: invoke casts its argument to Number, takes
 * its float, and fromFloat wraps that value in a new Animatable set up the same way as the
 * no-argument state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.core.Animatable;

public final class FloatRestoreFunction extends Lambda implements Function1 {
    public static final FloatRestoreFunction INSTANCE = new FloatRestoreFunction();

    public final FloatAnimationState fromFloat(float f) {
        return new FloatAnimationState(new Animatable(Float.valueOf(f), mp5.d(pa1.a), null, null, 12, null), null);
    }

    public FloatRestoreFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return fromFloat(((Number) o).floatValue());
    }
}
