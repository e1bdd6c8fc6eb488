/*
 * Stateless constraint block for a ConstraintLayout child. It links the child's top, bottom and
 * start to the matching edges of the parent, which centres it vertically against the start edge.
 * Nothing is stored between calls, so the single shared INSTANCE serves every use.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class CenterConstraints implements Function1 {
    public static final CenterConstraints INSTANCE = new CenterConstraints();

    /**
     * The null check on scope runs before any link is made. No end link and no width are set here,
     * so the horizontal size comes from the child itself.
     */
    public final void constrain(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        HorizontalLinks.linkTo$default(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        HorizontalLinks.linkTo$default(scope.getStart(), scope.getParent().getStart(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        constrain((ConstrainScope) scope);
        return Unit.INSTANCE;
    }
}
