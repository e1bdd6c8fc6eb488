package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleConstraints implements Function1 {
    public final LayoutReference reference;

    public TitleConstraints(LayoutReference reference) {
        this.reference = reference;
    }

    /**
     * Sits directly under reference and starts at its start. End is pinned to the parent end, and
     * fillToConstraints makes the width exactly that span.
     */
    public final void constrain(ConstraintScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        VerticalAnchor start = scope.getStart();
        LayoutReference anchor = reference;
        VerticalAnchorLinks.linkTo(start, anchor.getStart(), 0.0F, 0.0F, 6, null);
        VerticalAnchorLinks.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorLinks.linkTo(scope.getTop(), anchor.getBottom(), 0.0F, 0.0F, 6, null);
        scope.setWidth(LayoutDimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstraintScope) scope);
        return Unit.INSTANCE;
    }
}
