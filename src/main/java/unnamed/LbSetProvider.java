/*
 * Holds a static Compose composition local of CompositionData sets whose default factory is
 * NullSetSupplier, so reading it with no provider in scope yields null.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.Set;

public final class LbSetProvider {

    public static final ProvidableCompositionLocal<Set<CompositionData>> lbSets = CompositionLocalKt.staticCompositionLocalOf(NullSetSupplier.INSTANCE);

    public static final ProvidableCompositionLocal<Set<CompositionData>> getLbSets() {
        return lbSets;
    }
}
