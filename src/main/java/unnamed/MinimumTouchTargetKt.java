/*
 * Sets up the composition local for minimum interactive component size and a Modifier extension
 * that appends MinimumInteractiveModifier. The size local defaults to the value from
 * MinTouchSizeDp, Dimens.ofInt(48).
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.ui.Modifier;

public final class MinimumTouchTargetKt {

    public static final ProvidableCompositionLocal<Dimens> LocalMinimumInteractiveComponentSize;

    static {
        CompositionLocalKt.staticCompositionLocalOf(MinTouchSizeEnabled.INSTANCE);
        LocalMinimumInteractiveComponentSize = CompositionLocalKt.staticCompositionLocalOf(MinTouchSizeDp.INSTANCE);
    }

    public static final ProvidableCompositionLocal<Dimens> getLocalMinimumInteractiveComponentSize() {
        return LocalMinimumInteractiveComponentSize;
    }

    public static final Modifier getMinimumInteractiveComponentSize(Modifier modifier) {
        // then appends the modifier after whatever the given modifier chain already holds.
        return modifier.then(MinimumInteractiveModifier.INSTANCE);
    }
}
