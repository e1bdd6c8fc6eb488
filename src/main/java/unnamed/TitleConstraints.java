/*
 * Constraint block that places a child below a reference sibling. Its start matches the
 * reference's start, its top meets the reference's bottom, and its end meets the parent's end. The
 * width fills that horizontal span.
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

public final class TitleConstraints implements Function1 {
    /**
     * Sibling this child hangs from; both its start and its bottom are read.
     */
    public final ConstrainedLayoutReference reference;

    public TitleConstraints(ConstrainedLayoutReference reference) {
        this.reference = reference;
    }

    public final void constrain(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        VerticalAnchorable start = scope.getStart();
        ConstrainedLayoutReference anchor = reference;
        HorizontalLinks.linkTo$default(start, anchor.getStart(), 0.0F, 0.0F, 6, null);
        HorizontalLinks.linkTo$default(scope.getEnd(), scope.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        // No bottom link is made, so the height follows the content and the child extends downward
        // from the reference.
        HorizontalLinks.linkTo$default(scope.getTop(), anchor.getBottom(), 0.0F, 0.0F, 6, null);
        // Fill-to-constraints sets the width to the span from the reference's start to the
        // parent's end, rather than the content width.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) scope);
        return Unit.INSTANCE;
    }
}
