package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Wraps an lc holding a Float and exposes animate, snap and read operations on it.
 */
public final class FloatAnimationState implements FloatAnimation {
    public static final Companion Companion = new Companion(null);
    /**
     * Saving keeps only the current float. Restoring builds a new lc at that value, so any running
     * animation and its target are not carried over.
     */
    public static final hh4<FloatAnimationState, Float> Saver = ih4.a(FloatSaveFunction.instance, FloatRestoreFunction.INSTANCE);
    public final lc<Float, od> animatable;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final hh4<FloatAnimationState, Float> getSaver() {
            return FloatAnimationState.access$getSaver$cp();
        }

        private Companion() {
        }
    }

    public FloatAnimationState(lc animatable, DefaultConstructorMarker marker) {
        this(animatable);
    }

    public static final lc getAnimatable(FloatAnimationState state) {
        return state.animatable;
    }

    public static final hh4 access$getSaver$cp() {
        return Saver;
    }

    /**
     * Targets 1.0F. If lc.f returns the same object as IntrinsicsKt.getCOROUTINE_SUSPENDED(), that object goes back to the
     * caller unchanged; any other result is reported as Unit.INSTANCE.
     */
    @Override // unnamed.FloatAnimation
    public Object animateToOne(Continuation<? super Unit> continuation) {
        Float target = ns.b(1.0F);
        Object result = lc.f(this.animatable, target, null, null, null, continuation, 14, null);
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
        Object result = lc.f(this.animatable, target, null, null, null, continuation, 14, null);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the held value as a Number, so the lc must keep holding a numeric value.
     */
    @Override // unnamed.FloatAnimation
    public float getValue() {
        return ((Number) this.animatable.m()).floatValue();
    }

    @Override // unnamed.FloatAnimation
    public boolean isRunning() {
        return this.animatable.p();
    }

    /**
     * Moves the value straight to f, passing back the IntrinsicsKt.getCOROUTINE_SUSPENDED() result unchanged and replacing
     * anything else with Unit.INSTANCE.
     */
    @Override // unnamed.FloatAnimation
    public Object snapTo(float f, Continuation<? super Unit> continuation) {
        Object result = this.animatable.t(ns.b(f), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    private FloatAnimationState(lc<Float, od> animatable) {
        this.animatable = animatable;
    }

    /**
     * Starts at 0.0F with the same lc setup FloatRestoreFunction uses, so a fresh state and a
     * restored one differ only in their starting value.
     */
    public FloatAnimationState() {
        this(new lc<Float, od>(Float.valueOf(0.0F), mp5.d(pa1.a), null, null, 12, null));
    }
}
