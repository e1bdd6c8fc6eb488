package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;

/**
 * Placement block that places nothing. The 1 passed to Lambda is its arity.
 */
public final class NoopBlockLambda extends Lambda implements Function1 {

    public static final NoopBlockLambda INSTANCE = new NoopBlockLambda();

    public NoopBlockLambda() {
        super(1);
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
    }
    /**
     * The generic entry casts its argument to PlacementScope, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }
}
