/*
 * Places a child 14.5 units below the parent's top and stretches it horizontally between a 21-unit
 * start margin and a 60-unit end margin. It has no state and is shared through INSTANCE; invoke
 * casts and forwards to applyConstraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.Dimension;

public final class OffsetConstraints implements Function1 {
    public static final OffsetConstraints INSTANCE = new OffsetConstraints();

    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        // Mask 4 on each link keeps the given margin and defaults only the gone margin.
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), Dimens.dp((float)14.5), 0.0f, 4, null);
        HorizontalLinks.linkTo$default(constraintScope.getStart(), constraintScope.getParent().getStart(), Dimens.dp(21), 0.0f, 4, null);
        HorizontalLinks.linkTo$default(constraintScope.getEnd(), constraintScope.getParent().getEnd(), Dimens.dp(60), 0.0f, 4, null);
        // Fill-to-constraints width spans the margined anchors, so in a 360-unit-wide parent the
        // child is 360 − 21 − 60 = 279 units wide.
        constraintScope.setWidth(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
