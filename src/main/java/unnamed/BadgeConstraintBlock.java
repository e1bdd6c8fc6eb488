/*
 * Supplies the constraints for one child of the cell that recordItem lays out, and is used there
 * for the label box. It pins the child's start 19 dp from the parent's start and its bottom 2 dp
 * above the parent's bottom.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds no state, so the single INSTANCE can be shared by every cell and every pass.
 */
public final class BadgeConstraintBlock implements Function1 {
    public static final BadgeConstraintBlock INSTANCE = new BadgeConstraintBlock();

    /**
     * Leaves top and end unlinked, so only the bottom-start corner is fixed. The label's own width
     * and height then decide where its other edges fall.
     */
    public final void badgeConstraintBlock(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ComposeJava.linkTo(scope.getStart(), scope.getParent().getStart(), Dimens.dp(19), 0.0F, 4, null);
        ComposeJava.linkTo(scope.getBottom(), scope.getParent().getBottom(), Dimens.dp(2), 0.0F, 4, null);
    }

    /**
     * Unchecked cast: the layout must pass a ConstrainScope, or a ClassCastException is thrown.
     */
    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        badgeConstraintBlock((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
