/*
 * A constrainAs block that links an item to its parent's four sides with gaps chosen by typeRef.
 * It sets no width or height of its own.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.constraintlayout.compose.ConstrainScope;

public final class ItemConstraintsB implements Function1 {
    /**
     * Read at each call, so a change to element applies on the next constraint pass.
     */
    public final IntRef typeRef;

    public ItemConstraintsB(IntRef typeRef) {
        this.typeRef = typeRef;
    }

    public final void constrain(ConstrainScope constrainAs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constrainAs.getStart(), constrainAs.getParent().getStart(), 0.0f, 0.0f, 6, null);
        // Example: type 6 gives a 0dp top gap and any other type 3dp, the reverse of
        // ItemConstraintsA's top rule.
        HorizontalLinks.linkTo$default(constrainAs.getTop(), constrainAs.getParent().getTop(), Dimens.dp(this.typeRef.element != 6 ? 3 : 0), 0.0f, 4, null);
        // The end gap is a fixed 8dp whatever the type.
        HorizontalLinks.linkTo$default(constrainAs.getEnd(), constrainAs.getParent().getEnd(), Dimens.dp(8), 0.0f, 4, null);
        // Example: type 6 gives an 8dp bottom gap and any other type 30dp.
        HorizontalLinks.linkTo$default(constrainAs.getBottom(), constrainAs.getParent().getBottom(), this.typeRef.element != 6 ? Dimens.dp(30) : Dimens.dp(8), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object constrainAs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) constrainAs);
        return Unit.INSTANCE;
    }
}
