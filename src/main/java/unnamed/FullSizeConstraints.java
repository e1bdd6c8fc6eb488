/*
 * A stateless constraint block that links an element's top, end, start and bottom to the matching
 * edges of its parent, constraining it between the parent's edges on both axes. The shared
 * INSTANCE can be passed wherever a constrainAs block is expected; the untyped invoke casts its
 * argument to ConstrainScope, applies the links and returns Unit.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class FullSizeConstraints implements Function1 {
    public static final FullSizeConstraints INSTANCE = new FullSizeConstraints();

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((ConstrainScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null scope throws here, before any link is made, and the error names the receiver
        // parameter of the constrainAs block.
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getEnd(), constraintScope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getStart(), constraintScope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
    }
}
