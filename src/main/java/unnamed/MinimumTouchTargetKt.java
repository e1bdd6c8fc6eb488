package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.ui.Modifier;

public final class MinimumTouchTargetKt {

    public static final ProvidableCompositionLocal<Dimens> LocalMinimumInteractiveComponentSize;

    static {
        CompositionLocals.staticLocalOf(MinTouchSizeEnabled.INSTANCE);
        LocalMinimumInteractiveComponentSize = CompositionLocals.staticLocalOf(MinTouchSizeDp.INSTANCE);
    }

    public static final ProvidableCompositionLocal<Dimens> getLocalMinimumInteractiveComponentSize() {
        return LocalMinimumInteractiveComponentSize;
    }

    public static final Modifier getMinimumInteractiveComponentSize(Modifier modifier) {
        return modifier.then(MinimumInteractiveModifier.b);
    }
}
