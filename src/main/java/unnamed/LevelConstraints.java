/*
 * Constraint block for a child placed in the vertical space between the parent's top and the top
 * of below. Its start is held a 10 dp gap after the end of leading.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.LayoutReference;

public final class LevelConstraints implements Function1 {
    /**
     * Sibling under this child; its top is this child's lower vertical bound.
     */
    public final ConstrainedLayoutReference below;
    public final ConstrainedLayoutReference leading;

    public LevelConstraints(ConstrainedLayoutReference below, ConstrainedLayoutReference leading) {
        this.below = below;
        this.leading = leading;
    }

    /**
     * No end link or width is set, so the horizontal extent comes from the content.
     */
    public final void constrain(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        HorizontalLinks.linkTo$default(scope.getBottom(), below.getTop(), 0.0F, 0.0F, 6, null);
        // This is the only link in the block with a nonzero gap: a 10 dp value takes the place of
        // the 0 used by the vertical links.
        HorizontalLinks.linkTo$default(scope.getStart(), leading.getEnd(), Dimens.dp(10), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) scope);
        return Unit.INSTANCE;
    }
}
