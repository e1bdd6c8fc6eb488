package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Constraints for the card image. It sits 42 dp from the parent start and is centered vertically
 * between the parent's top and bottom. Mask 4 keeps the explicit start margin and defaults only
 * the gone margin.
 */
public final class SubtitleConstraintBlock implements Function1 {
    public static final SubtitleConstraintBlock INSTANCE = new SubtitleConstraintBlock();

    public final void subtitleConstraintBlock(ConstraintScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalAnchorable.linkTo(scope.start(), scope.parent().getStart(), Dimens.dp(42), 0.0F, 4, null);
        VerticalAnchorable.linkTo(scope.top(), scope.parent().getTop(), 0.0F, 0.0F, 6, null);
        VerticalAnchorable.linkTo(scope.bottom(), scope.parent().getBottom(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        subtitleConstraintBlock((ConstraintScope) obj);
        return Unit.INSTANCE;
    }
}
