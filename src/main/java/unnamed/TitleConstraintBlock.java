/*
 * Holds, as one shared instance, the constraint block that the header in kickOutRoomDialog passes
 * to constrainAs for its title text. invoke casts the receiver to ConstrainScope and delegates to
 * applyConstraints.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleConstraintBlock implements Function1 {
    public static final TitleConstraintBlock INSTANCE = new TitleConstraintBlock();

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyConstraints((ConstrainScope) obj);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Each side is linked to the same side of the parent with zero margins, so opposing pairs
        // pull equally. The title is therefore centered both ways in the 73dp header, whatever its
        // text length.
        ComposeJava.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0F, 0.0F, 6, null);
    }
}
