package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullSizeConstraints implements Function1 {
    public static final FullSizeConstraints INSTANCE = new FullSizeConstraints();

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((ConstraintScope) obj);
        return Unit.INSTANCE;
    }

    /**
     * Links all four edges to the parent's matching edges with zero margin. The element is bounded
     * and centred by the parent on both axes. The parameter name string is what the null check
     * reports.
     */
    public final void invoke(ConstraintScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        HorizontalAnchors.link$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        VerticalAnchors.link$default(constraintScope.getEnd(), constraintScope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        VerticalAnchors.link$default(constraintScope.getStart(), constraintScope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        HorizontalAnchors.link$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
    }
}
