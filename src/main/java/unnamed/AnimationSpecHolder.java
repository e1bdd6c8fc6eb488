package unnamed;

import androidx.compose.animation.EnterTransition;

/**
 * Holds one TransitionSettings and returns it unchanged from getData$animation_release().
 */
public final class AnimationSpecHolder extends EnterTransition {
    public final TransitionSettings spec;

    public AnimationSpecHolder(TransitionSettings spec) {
        super(null);
        this.spec = spec;
    }

    @Override // EnterTransition
    public TransitionSettings getData$animation_release() {
        return this.spec;
    }
}
