/*
 * Constraint block for a child that sits under one sibling and before another. Its start matches
 * the start of above, its top meets the bottom of above, its bottom meets the parent's bottom, and
 * its end meets the start of next. Its width fills the space between those horizontal anchors.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.VerticalAnchorable;
import androidx.constraintlayout.compose.LayoutReference;

public final class LeadingConstraints implements Function1 {
    /**
     * Sibling this child sits under and shares a start edge with. Both its start and its bottom
     * are read.
     */
    public final ConstrainedLayoutReference above;
    /**
     * Sibling that bounds this child on the end side.
     */
    public final ConstrainedLayoutReference next;

    public LeadingConstraints(ConstrainedLayoutReference above, ConstrainedLayoutReference next) {
        this.above = above;
        this.next = next;
    }

    public final void constrain(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        VerticalAnchorable start = scope.getStart();
        ConstrainedLayoutReference reference = above;
        HorizontalLinks.linkTo$default(start, reference.getStart(), 0.0F, 0.0F, 6, null);
        HorizontalLinks.linkTo$default(scope.getTop(), reference.getBottom(), 0.0F, 0.0F, 6, null);
        // With both top and bottom linked, the child is placed within the space between the bottom
        // of above and the bottom of the parent.
        HorizontalLinks.linkTo$default(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        HorizontalLinks.linkTo$default(scope.getEnd(), next.getStart(), 0.0F, 0.0F, 6, null);
        // Fill-to-constraints makes the width equal the gap from the start of above to the start
        // of next, rather than the content's own width.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) scope);
        return Unit.INSTANCE;
    }
}
