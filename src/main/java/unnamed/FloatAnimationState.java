package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.runtime.saveable.Saver;

/**
 * Wraps an Animatable holding a Float and exposes animate, snap and read operations on it.
 */
public final class FloatAnimationState implements FloatAnimation {
    public static final Companion Companion = new Companion(null);
    /**
     * Saving keeps only the current float. Restoring builds a new Animatable at that value, so any running
     * animation and its target are not carried over.
     */
    public static final Saver<FloatAnimationState, Float> Saver = ih4.a(FloatSaveFunction.instance, FloatRestoreFunction.INSTANCE);
    public final Animatable<Float, AnimationVector1D> animatable;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Saver<FloatAnimationState, Float> getSaver() {
            return FloatAnimationState.access$getSaver$cp();
        }

        private Companion() {
        }
    }

    public FloatAnimationState(Animatable animatable, DefaultConstructorMarker marker) {
        this(animatable);
    }

    public static final Animatable getAnimatable(FloatAnimationState state) {
        return state.animatable;
    }

    public static final Saver access$getSaver$cp() {
        return Saver;
    }

    /**
     * Targets 1.0F. If Animatable.f returns the same object as IntrinsicsKt.getCOROUTINE_SUSPENDED(), that object goes back to the
     * caller unchanged; any other result is reported as Unit.INSTANCE.
     */
    @Override // unnamed.FloatAnimation
    public Object animateToOne(Continuation<? super Unit> continuation) {
        Float target = ns.b(1.0F);
        Object result = Animatable.f(this.animatable, target, null, null, null, continuation, 14, null);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as animateToOne but targets 0.0F.
     */
    @Override // unnamed.FloatAnimation
    public Object animateToZero(Continuation<? super Unit> continuation) {
        Float target = ns.b(0.0F);
        Object result = Animatable.f(this.animatable, target, null, null, null, continuation, 14, null);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the held value as a Number, so the Animatable must keep holding a numeric value.
     */
    @Override // unnamed.FloatAnimation
    public float getValue() {
        return ((Number) this.animatable.getValue()).floatValue();
    }

    @Override // unnamed.FloatAnimation
    public boolean isRunning() {
        return this.animatable.isRunning();
    }

    /**
     * Moves the value straight to f, passing back the IntrinsicsKt.getCOROUTINE_SUSPENDED() result unchanged and replacing
     * anything else with Unit.INSTANCE.
     */
    @Override // unnamed.FloatAnimation
    public Object snapTo(float f, Continuation<? super Unit> continuation) {
        Object result = this.animatable.snapTo(ns.b(f), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    private FloatAnimationState(Animatable<Float, AnimationVector1D> animatable) {
        this.animatable = animatable;
    }

    /**
     * Starts at 0.0F with the same Animatable setup FloatRestoreFunction uses, so a fresh state and a
     * restored one differ only in their starting value.
     */
    public FloatAnimationState() {
        this(new Animatable<Float, AnimationVector1D>(Float.valueOf(0.0F), mp5.d(pa1.a), null, null, 12, null));
    }
}
