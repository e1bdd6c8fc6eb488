/*
 * A stateless constraint block that links an element's top and bottom to the parent's top and
 * bottom, and its start to the parent's start with a 21.5 dp margin, leaving the end
 * unconstrained. The untyped invoke casts its argument to ConstrainScope, applies the links and
 * returns Unit.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class StartInsetConstraints implements Function1 {
    public static final StartInsetConstraints INSTANCE = new StartInsetConstraints();

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        invoke((ConstrainScope) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null scope throws here, before any link is made.
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        // The start link is the only one given an explicit margin value, which insets the element
        // from the parent's start edge.
        HorizontalLinks.linkTo$default(constraintScope.getStart(), constraintScope.getParent().getStart(), Dimens.dp(21.5f), 0.0f, 4, null);
        HorizontalLinks.linkTo$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
    }
}
