/*
 * Saves a FloatAnimationState by reading its Animatable's current value and returning it as a
 * Float; the SaverScope argument is never read, so that one value is all that gets stored.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FloatSaveFunction extends Lambda<Float> implements Function2<SaverScope, FloatAnimationState, Float> {
    public static final FloatSaveFunction instance = new FloatSaveFunction();

    public FloatSaveFunction() {
        super(2);
    }

    @Override
    public final Float invoke(SaverScope Saver, FloatAnimationState it) {
        return (Float) FloatAnimationState.getAnimatable(it).getValue();
    }
}
