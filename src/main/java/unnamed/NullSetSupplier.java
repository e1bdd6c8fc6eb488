/*
 * A zero-argument Kotlin function object that always returns null; the shared INSTANCE serves as a
 * composition local's default-value factory.
 */
package unnamed;

import androidx.compose.runtime.tooling.CompositionData;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSetSupplier extends Lambda<Set<CompositionData>> implements Function0<Set<CompositionData>> {

    public static final NullSetSupplier INSTANCE = new NullSetSupplier();

    public NullSetSupplier() {
        // Passes the function's arity, zero, to Lambda.
        super(0);
    }

    @Override
    public final Set<CompositionData> invoke() {
        return null;
    }
}
