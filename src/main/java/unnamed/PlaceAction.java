/*
 * Placement callback used by FractionSizeNode. The generic invoke casts its argument to a
 * PlacementScope, places the captured Placeable at offset (0, 0) with zIndex 0, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceAction extends Lambda implements Function1 {
   public final Placeable placeable;

   public PlaceAction(Placeable placeable) {
      super(1);
      this.placeable = placeable;
   }

   @Override
   public Object invoke(Object scope) {
      this.invoke((Placeable.PlacementScope)scope);
      return Unit.INSTANCE;
   }

   public final void invoke(Placeable.PlacementScope scope) {
      scope.place(this.placeable, 0, 0, 0.0F);
   }
}
