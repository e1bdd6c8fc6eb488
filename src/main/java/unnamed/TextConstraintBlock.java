/*
 * Stateless constraints for the rank button's label, shared through the INSTANCE singleton;
 * constrainAs invokes it with the label's ConstrainScope.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextConstraintBlock implements Function1 {
    public static final TextConstraintBlock INSTANCE = new TextConstraintBlock();

    public final void applyTextConstraints(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Top and bottom are linked to the parent's with no margins, which centres the label
        // vertically.
        ComposeJava.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        // Leaves 15 dp before the label and 20 dp after it, which gives room on the end side for
        // the arrow placed 3 dp past the label.
        ComposeJava.linkTo(scope.getStart(), scope.getParent().getStart(), Dimens.dp(15.0f), 0.0F, 4, null);
        ComposeJava.linkTo(scope.getEnd(), scope.getParent().getEnd(), Dimens.dp(20.0f), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyTextConstraints((ConstrainScope) o);
        return Unit.INSTANCE;
    }

}
