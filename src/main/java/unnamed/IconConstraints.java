package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconConstraints implements Function1 {
    public final LayoutReference reference;

    public IconConstraints(LayoutReference reference) {
        this.reference = reference;
    }

    /**
     * Shares reference's baseline, so the two line up whatever their heights are. End is pinned to
     * the parent end.
     */
    public final void constrain(ConstraintScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        BaselineAnchorLinks.linkTo(scope.getBaseline(), reference.getBaseline(), 0.0F, 0.0F, 6, null);
        VerticalAnchorLinks.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstraintScope) scope);
        return Unit.INSTANCE;
    }
}
