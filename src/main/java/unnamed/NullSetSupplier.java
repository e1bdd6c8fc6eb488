package unnamed;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared singleton. super(0) declares zero arity, which matches Function0.
 */
public final class NullSetSupplier extends Lambda<Set<lb0>> implements Function0<Set<lb0>> {

    public static final NullSetSupplier INSTANCE = new NullSetSupplier();

    public NullSetSupplier() {
        super(0);
    }

    @Override
    public final Set<lb0> invoke() {
        return null;
    }
}
