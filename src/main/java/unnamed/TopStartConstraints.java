/*
 * Pins a child to the parent's top-start corner with no margins; in right-to-left layouts start is
 * the right edge. It holds no state and is shared through INSTANCE. invoke casts its argument and
 * forwards to applyConstraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class TopStartConstraints implements Function1 {
    public static final TopStartConstraints INSTANCE = new TopStartConstraints();

    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        // Both links use mask 6, so both margins stay at their defaults.
        HorizontalLinks.linkTo$default(constraintScope.getStart(), constraintScope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
