/*
 * Centers a child vertically in its parent and sets its start 13 units from the parent's start
 * edge. End stays free, so the child keeps its own width. It has no state and is shared through
 * INSTANCE; invoke casts and forwards to applyConstraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class TopEndConstraints implements Function1 {
    public static final TopEndConstraints INSTANCE = new TopEndConstraints();

    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        // Mask 4 keeps the 13-unit margin; the two vertical links use mask 6 and so have no
        // margin.
        HorizontalLinks.linkTo$default(constraintScope.getStart(), constraintScope.getParent().getStart(), Dimens.dp(13), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
