package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Constraints for the label box. It sits 19 dp from the parent start and 2 dp above the parent
 * bottom. There is no top link, so only its bottom edge is fixed.
 */
public final class BadgeConstraintBlock implements Function1 {
    public static final BadgeConstraintBlock INSTANCE = new BadgeConstraintBlock();

    public final void badgeConstraintBlock(ConstraintScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalAnchorable.linkTo(scope.start(), scope.parent().getStart(), Dimens.dp(19), 0.0F, 4, null);
        VerticalAnchorable.linkTo(scope.bottom(), scope.parent().getBottom(), Dimens.dp(2), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        badgeConstraintBlock((ConstraintScope) obj);
        return Unit.INSTANCE;
    }
}
