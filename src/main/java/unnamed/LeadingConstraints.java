package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Start aligns with above's start and top sits under above's bottom. Bottom links to the parent
 * bottom, and end stops at next's start.
 */
public final class LeadingConstraints implements Function1 {
    public final LayoutReference above;
    public final LayoutReference next;

    public LeadingConstraints(LayoutReference above, LayoutReference next) {
        this.above = above;
        this.next = next;
    }

    public final void constrain(ConstraintScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        VerticalAnchor start = scope.getStart();
        LayoutReference reference = above;
        VerticalAnchorLinks.linkTo(start, reference.getStart(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorLinks.linkTo(scope.getTop(), reference.getBottom(), 0.0F, 0.0F, 6, null);
        HorizontalAnchorLinks.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        VerticalAnchorLinks.linkTo(scope.getEnd(), next.getStart(), 0.0F, 0.0F, 6, null);
        // Width becomes the span between the start and end links instead of the content's own
        // width.
        scope.setWidth(LayoutDimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstraintScope) scope);
        return Unit.INSTANCE;
    }
}
