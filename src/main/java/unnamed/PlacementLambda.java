/*
 * Placement callback for a measured child: invoking it places the held Placeable at offset 0,0
 * with z-index 0 in the given scope. The untyped invoke casts its argument to PlacementScope and
 * returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlacementLambda extends Lambda implements Function1 {
    public final Placeable placeable;

    public PlacementLambda(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Placeable.PlacementScope) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        placementScope.place(this.placeable, 0, 0, 0.0f);
    }
}
