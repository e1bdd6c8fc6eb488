/*
 * Places a child 16 units below the parent's top and 21 units in from its start edge, leaving end
 * and bottom free so the child keeps its measured size. It is stateless and shared through
 * INSTANCE. invoke casts its argument and forwards to applyConstraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class TopEndMarginConstraints implements Function1 {
    public static final TopEndMarginConstraints INSTANCE = new TopEndMarginConstraints();

    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        // Mask 4 on both links keeps the given margins.
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), Dimens.dp(16), 0.0f, 4, null);
        HorizontalLinks.linkTo$default(constraintScope.getStart(), constraintScope.getParent().getStart(), Dimens.dp(21), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
