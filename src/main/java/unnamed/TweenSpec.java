/*
 * Duration-based Compose animation spec that holds a duration, a delay and an easing and hands all
 * three unchanged to VectorizedTweenSpec. equals and hashCode compare all three.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedTweenSpec;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.EasingKt;

public final class TweenSpec<T> implements DurationBasedAnimationSpec<T> {
    public final int durationMillis;

    public final int delayMillis;

    public final Easing easing;

    public TweenSpec() {
        // Mask 7 sets all three bits, so this yields 300, 0 and the FastOutSlowIn easing.
        this(0, 0, null, 7, null);
    }
    public TweenSpec(int durationMillis, int delayMillis, Easing easing, int mask, DefaultConstructorMarker m) {
        // Each set mask bit replaces its argument with a default: bit 1 gives a duration of 300,
        // bit 2 a delay of 0, and bit 4 the FastOutSlowIn easing. For example (500, 40, e, 2,
        // null) gives 500, 0, e.
        this(((mask & 1) != 0 ? 300 : durationMillis), ((mask & 2) != 0 ? 0 : delayMillis), ((mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TweenSpec && ((TweenSpec) obj).durationMillis == this.durationMillis && ((TweenSpec) obj).delayMillis == this.delayMillis && Intrinsics.areEqual(((TweenSpec) obj).easing, this.easing);
    }

    @Override
    public int hashCode() {
        // Example: an easing hash of 5, a duration of 300 and a delay of 0 give (5 + 9300) * 31 +
        // 0 = 288455.
        return (this.easing.hashCode() + this.durationMillis * 31) * 31 + this.delayMillis;
    }

    public TweenSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    @Override // androidx.compose.animation.core.DurationBasedAnimationSpec
    public <V extends AnimationVector> VectorizedTweenSpec<V> vectorize(TwoWayConverter<T, V> converter) {
        // Builds the vector spec from the stored duration, delay and easing alone.
        return new VectorizedTweenSpec<>(this.durationMillis, this.delayMillis, this.easing);
    }
}
