/*
 * A one-argument function object that keeps a measured Placeable and places it when it is invoked
 * with a placement scope. SizedLayoutModifierNode creates one during measure and passes it to the
 * layout call.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceChildBlock extends Lambda implements Function1 {
    public final Placeable placeable;

    public PlaceChildBlock(Placeable placeable) {
        // Arity 1 matches the single scope argument taken by Function1.invoke.
        super(1);
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Placeable.PlacementScope throws ClassCastException. Otherwise the call
        // always returns Unit.
        invoke((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        // Placement can happen only inside the scope handed in by the layout call, which is why
        // the placeable is stored and not placed at construction.
        Placeable.PlacementScope.n(
                placementScope,
                this.placeable,
                Alignment.b.b(),
                0.0f,
                2,
                null
        );
    }
}
