/*
 * A stateless constrainAs block, shared through its INSTANCE singleton, that links only the start
 * and end of an item to its parent and sets no vertical links or size.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class TopStartConstraint implements Function1 {
    /**
     * Has no fields, so this one instance serves every caller.
     */
    public static final TopStartConstraint INSTANCE = new TopStartConstraint();

    public final void constrain(ConstrainScope constrainAs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        // The start link gets Dimens.dp(-3), a negative gap, while the end link below gets 20.5dp,
        // so the two gaps are not symmetric.
        HorizontalLinks.linkTo$default(constrainAs.getStart(), constrainAs.getParent().getStart(), Dimens.dp(-3), 0.0f, 4, null);
        HorizontalLinks.linkTo$default(constrainAs.getEnd(), constrainAs.getParent().getEnd(), Dimens.dp(20.5f), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object constrainAs) {
        // Function1 entry point: casts the receiver, applies both links and returns Unit.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) constrainAs);
        return Unit.INSTANCE;
    }
}
