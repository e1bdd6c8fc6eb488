package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LevelConstraints implements Function1 {
    public final LayoutReference below;
    public final LayoutReference leading;

    public LevelConstraints(LayoutReference below, LayoutReference leading) {
        this.below = below;
        this.leading = leading;
    }

    /**
     * Top links to the parent top and bottom to below's top, so it is centered in that gap. Start
     * is placed 10 dp after leading's end.
     */
    public final void constrain(ConstraintScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalAnchorLinks.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorLinks.linkTo(scope.getBottom(), below.getTop(), 0.0F, 0.0F, 6, null);
        VerticalAnchorLinks.linkTo(scope.getStart(), leading.getEnd(), DpUtil.dp(10), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstraintScope) scope);
        return Unit.INSTANCE;
    }
}
