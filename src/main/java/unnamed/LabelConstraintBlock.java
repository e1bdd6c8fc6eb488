/*
 * Supplies constraints that pin a child's start, top and bottom to the parent with zero margins.
 * In recordItem it places the background image, which is sized to the whole 167 by 222 dp cell.
 * Because top and bottom are both linked, the child sits between the parent's top and bottom
 * edges.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelConstraintBlock implements Function1 {
    /**
     * Stateless, so one shared INSTANCE serves every cell.
     */
    public static final LabelConstraintBlock INSTANCE = new LabelConstraintBlock();

    /**
     * Leaves the end unlinked, so the child's own width decides how far it reaches from the start
     * edge.
     */
    public final void labelConstraintBlock(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ComposeJava.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
    }

    /**
     * Unchecked cast of the layout's scope argument, then forwarding; returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        labelConstraintBlock((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
