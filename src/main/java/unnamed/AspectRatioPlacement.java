/*
 * A one-argument Kotlin function that places the captured placeable at offset (0, 0) with zIndex 0
 * through placeRelative, which mirrors x in right-to-left layouts. The untyped invoke casts its
 * argument and returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioPlacement extends Lambda implements Function1 {
    public final Placeable placeable;

    public AspectRatioPlacement(Placeable placeable) {
        super(1);
        this.placeable = placeable;
    }


    @Override
    public Object invoke(Object object) {
        invoke((Placeable.PlacementScope) object);
        return Unit.INSTANCE;
    }

    public final void invoke(Placeable.PlacementScope placementScope) {
        placementScope.placeRelative(this.placeable, 0, 0, 0.0f);
    }
}
