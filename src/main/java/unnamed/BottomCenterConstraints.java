/*
 * Pins a child to the parent's top-end corner with no margins. End is tied to the parent's end and
 * top to the parent's top, while bottom and start stay free. The one stateless INSTANCE can be
 * passed to constrainAs on every composition without a new allocation.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class BottomCenterConstraints implements Function1 {
    public static final BottomCenterConstraints INSTANCE = new BottomCenterConstraints();

    /**
     * Both links use mask 6, so neither takes a margin.
     */
    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getEnd(), constraintScope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
