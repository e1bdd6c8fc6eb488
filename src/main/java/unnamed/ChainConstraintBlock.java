/*
 * Constraint block that places a child after one reference and above another: its start follows
 * left's end, its top follows the parent's top, and its bottom follows right's top. Both
 * references are fixed at construction. invoke casts its argument to ConstrainScope and calls
 * applyConstraints.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainConstraintBlock implements Function1 {
   public final ConstrainedLayoutReference left;
   public final ConstrainedLayoutReference right;

   public ChainConstraintBlock(ConstrainedLayoutReference left, ConstrainedLayoutReference right) {
      super();
      this.left = left;
      this.right = right;
   }

   public final void applyConstraints(ConstrainScope scope) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
      // This is the only link with a nonzero margin, Dimens.dp(6), and the only call that passes 4
      // rather than 6 as the mask argument.
      ComposeJava.linkTo(scope.getStart(), this.left.getEnd(), Dimens.dp(6), 0.0F, 4, null);
      ComposeJava.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
      // The bottom goes to right's top rather than the parent's bottom, so the child's vertical
      // span ends where right begins.
      ComposeJava.linkTo(scope.getBottom(), this.right.getTop(), 0.0F, 0.0F, 6, null);
   }

   @Override
   public Object invoke(Object value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.applyConstraints((ConstrainScope) value);
      return Unit.INSTANCE;
   }
}
