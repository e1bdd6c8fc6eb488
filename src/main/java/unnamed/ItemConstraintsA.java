/*
 * A constrainAs block that links an item to all four sides of its parent and sets its width and
 * height to fill the space between those links. It adds a small start and top gap only when
 * typeRef holds 6.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.Dimension;

public final class ItemConstraintsA implements Function1 {
    /**
     * Read on each constrain call rather than at construction, so a later change to element takes
     * effect on the next constraint pass.
     */
    public final IntRef typeRef;

    public ItemConstraintsA(IntRef typeRef) {
        this.typeRef = typeRef;
    }

    public final void constrain(ConstrainScope constrainAs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        IntRef intRef = this.typeRef;
        // Example: typeRef.element 6 gives a 3dp start gap, and any other value gives 0dp; the top
        // link below follows the same rule.
        HorizontalLinks.linkTo$default(constrainAs.getStart(), constrainAs.getParent().getStart(), Dimens.dp(intRef.element != 6 ? 0 : 3), 0.0f, 4, null);
        HorizontalLinks.linkTo$default(constrainAs.getTop(), constrainAs.getParent().getTop(), Dimens.dp(intRef.element != 6 ? 0 : 3), 0.0f, 4, null);
        // End and bottom use no gap, so the item reaches the parent's end and bottom edges.
        HorizontalLinks.linkTo$default(constrainAs.getEnd(), constrainAs.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constrainAs.getBottom(), constrainAs.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        // Fill-to-constraints makes both dimensions follow the four links above instead of the
        // content size.
        Dimension style = Dimension.Companion.getFillToConstraints();
        constrainAs.setWidth(style);
        constrainAs.setHeight(style);
    }

    @Override
    public Object invoke(Object constrainAs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) constrainAs);
        return Unit.INSTANCE;
    }
}
