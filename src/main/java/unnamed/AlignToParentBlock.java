/*
 * Constraint block for a Compose ConstraintLayout child: it links the child's top, bottom and
 * start edges to the matching edges of the parent, and leaves the end edge unlinked. The block
 * keeps no state, so the shared INSTANCE serves every use. invoke is the Function1 entry point: it
 * casts its argument to ConstrainScope and delegates to applyConstraints.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlignToParentBlock implements Function1 {
   public static final AlignToParentBlock INSTANCE;

   static {
      INSTANCE = new AlignToParentBlock();
   }

   public AlignToParentBlock() {
      super();
   }

   public final void applyConstraints(ConstrainScope scope) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      // A null scope fails this check before any edge is linked.
      Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
      ComposeJava.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
      ComposeJava.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
      ComposeJava.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0F, 0.0F, 6, null);
   }

   @Override
   public Object invoke(Object value) {
      RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
      this.applyConstraints((ConstrainScope) value);
      return Unit.INSTANCE;
   }
}
