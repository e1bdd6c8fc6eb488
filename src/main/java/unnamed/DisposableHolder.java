/*
 * Adapts a function that builds a DisposableEffectResult to Compose's RememberObserver callbacks.
 * onRemembered runs the function once with a new DisposableEffectScope and keeps the result.
 * onForgotten disposes that result and clears it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.RememberObserver;

public final class DisposableHolder implements RememberObserver {
    public final Function1<DisposableEffectScope, DisposableEffectResult> computeFn;

    public DisposableEffectResult disposable;

    public DisposableHolder(Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> function1) {
        this.computeFn = (Function1<DisposableEffectScope, DisposableEffectResult>) function1;
    }

    @Override // androidx.compose.runtime.RememberObserver
    public void onAbandoned() {
    }

    @Override // androidx.compose.runtime.RememberObserver
    public void onForgotten() {
        // The null check lets onForgotten run even when onRemembered never stored a result.
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
    }

    @Override // androidx.compose.runtime.RememberObserver
    public void onRemembered() {
        this.disposable = this.computeFn.invoke(new DisposableEffectScope());
    }
}
