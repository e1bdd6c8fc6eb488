package unnamed;

/**
 * Holds one TransitionSettings and returns it unchanged from b().
 */
public final class AnimationSpecHolder extends androidx.compose.animation.f {
    public final TransitionSettings spec;

    public AnimationSpecHolder(TransitionSettings spec) {
        super(null);
        this.spec = spec;
    }

    @Override // androidx.compose.animation.f
    public TransitionSettings b() {
        return this.spec;
    }
}
