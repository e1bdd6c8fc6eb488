/*
 * Placement lambda that hands a Placeable.PlacementScope and the stored list to the stored
 * Measurer, so placing happens through Measurer.performLayout. The Object overload casts its
 * argument and forwards to the typed invoke, then returns Unit.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.Placeable;

public final class ConfigureBlock extends Lambda implements Function1 {
   public final List blocks;
   public final Measurer measurer;

   public ConfigureBlock(Measurer measurer, List blocks) {
      // The 1 passed to Lambda is the arity, matching the single parameter of invoke.
      super(1);
      this.measurer = measurer;
      this.blocks = blocks;
   }

   public final void invoke(Placeable.PlacementScope scope) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // blocks is the list reference kept by the constructor, so changes made to that list before
      // placement are seen here.
      this.measurer.performLayout(scope, this.blocks);
   }

   @Override
   public Object invoke(Object scope) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.invoke((Placeable.PlacementScope) scope);
      return Unit.INSTANCE;
   }
}
