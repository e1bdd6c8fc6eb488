/*
 * Constraint block that lays a child over another laid-out reference: the child's top, end, start
 * and bottom are each linked, with zero margins, to the same edge of the anchor given at
 * construction. Unlike AlignToParentBlock it carries per-use state, so each anchor needs its own
 * instance. invoke adapts the Function1 call by casting its argument to ConstrainScope and
 * delegating to applyConstraints.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.HorizontalAnchorable;

public final class AnchorConstraintBlock implements Function1 {
   public final ConstrainedLayoutReference anchor;

   public AnchorConstraintBlock(ConstrainedLayoutReference anchor) {
      super();
      this.anchor = anchor;
   }

   public final void applyConstraints(ConstrainScope scope) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
      HorizontalAnchorable anchorable = scope.getTop();
      ConstrainedLayoutReference target = this.anchor;
      // Every link targets the anchor's edges, not the parent's, so the child's box is tied
      // entirely to where the anchor ends up.
      ComposeJava.linkTo(anchorable, target.getTop(), 0.0F, 0.0F, 6, null);
      ComposeJava.linkTo(scope.getEnd(), target.getEnd(), 0.0F, 0.0F, 6, null);
      ComposeJava.linkTo(scope.getStart(), target.getStart(), 0.0F, 0.0F, 6, null);
      ComposeJava.linkTo(scope.getBottom(), target.getBottom(), 0.0F, 0.0F, 6, null);
   }

   @Override
   public Object invoke(Object value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.applyConstraints((ConstrainScope) value);
      return Unit.INSTANCE;
   }
}
