/*
 * Holds, as one shared instance, the constraint block that the header in kickOutRoomDialog passes
 * to constrainAs for its close icon. invoke unwraps the ConstrainScope and hands it to
 * applyConstraints.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pins the close icon to the parent's top edge and to the parent's end edge, each with a
 * margin of 8.
 */
public final class ButtonConstraintBlock implements Function1 {
    public static final ButtonConstraintBlock INSTANCE = new ButtonConstraintBlock();

    /**
     * Casts its argument to ConstrainScope, so any other receiver fails with ClassCastException;
     * the result is always Unit.
     */
    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyConstraints((ConstrainScope) obj);
        return Unit.INSTANCE;
    }

    public final void applyConstraints(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalAnchorable top = scope.getTop();
        ConstraintLayoutBaseScope.HorizontalAnchor parentTop = scope.getParent().getTop();
        float f = 8;
        // Only top and end are linked, so the icon has no bottom or start constraint. It sits in
        // the top-end corner of the 73dp header instead of being centered.
        ComposeJava.linkTo(top, parentTop, Dimens.dp(f), 0.0F, 4, null);
        ComposeJava.linkTo(scope.getEnd(), scope.getParent().getEnd(), Dimens.dp(f), 0.0F, 4, null);
    }
}
