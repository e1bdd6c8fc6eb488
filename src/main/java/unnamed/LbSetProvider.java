package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import java.util.Set;

public final class LbSetProvider {

    /**
     * The default supplier passed here returns null, not an empty set.
     */
    public static final ProvidableCompositionLocal<Set<lb0>> lbSets = ub0.f(NullSetSupplier.INSTANCE);

    public static final ProvidableCompositionLocal<Set<lb0>> getLbSets() {
        return lbSets;
    }
}
