/*
 * Holds three shared tween specs for Dimens values and a suspend helper that moves an Animatable
 * to a new Dimens value. animateToDp picks an animation spec from whichever of two optional
 * Interaction arguments is present, and snaps instantly when neither is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.interaction.Interaction;

public final class AnimationSpecs {
    public static final TweenSpec<Dimens> FastSpec;
    public static final TweenSpec<Dimens> MediumSpec;
    public static final TweenSpec<Dimens> SlowSpec;

    static {
        // Cubic Bézier with control points (0.4, 0) and (0.6, 1), shared by MediumSpec and
        // SlowSpec; FastSpec takes its easing from EasingTokens instead.
        CubicBezierEasing fast = new CubicBezierEasing(0.4F, 0.0F, 0.6F, 1.0F);
        TweenSpec<Dimens> tweenSpec = new TweenSpec<>(120, 0, EasingTokens.getEnterEasing(), 2, null);
        FastSpec = tweenSpec;
        MediumSpec = new TweenSpec<>(150, 0, fast, 2, null);
        SlowSpec = new TweenSpec<>(120, 0, fast, 2, null);
    }

    public static final TweenSpec getFastSpec() {
        return FastSpec;
    }

    public static final TweenSpec getMediumSpec() {
        return MediumSpec;
    }

    public static final TweenSpec getSlowSpec() {
        return SlowSpec;
    }

    public static final Object animateToDp(Animatable<Dimens, ?> animatable, float value, Interaction Spring, Interaction StiffnessLow, Continuation<? super Unit> continuation) {
        ValueMapper<Dimens> spec;
        // StiffnessLow wins when both are non-null and yields incomingSpec; Spring alone yields
        // outgoingSpec.
        if (StiffnessLow != null) {
            spec = VectorConverters.converter.incomingSpec(StiffnessLow);
        } else if (Spring != null) {
            spec = VectorConverters.converter.outgoingSpec(Spring);
        } else {
            spec = null;
        }
        if (spec != null) {
            Object animateTo$default = Animatable.animateTo$default(animatable, Dimens.of(value), spec, null, null, continuation, 12, null);
            // The COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends;
            // otherwise Unit signals completion.
            if (animateTo$default == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return animateTo$default;
            }
            return Unit.INSTANCE;
        }
        // With no interaction there is no spec, so the value jumps without animation.
        Object result = animatable.snapTo(Dimens.of(value), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
