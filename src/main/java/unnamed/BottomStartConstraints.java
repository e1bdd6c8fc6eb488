/*
 * Centers a child vertically in its parent and pins its end to the parent's end with a 10.5-unit
 * margin. It has no state and is used through the shared INSTANCE. invoke casts its argument and
 * forwards to applyConstraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class BottomStartConstraints implements Function1 {
    public static final BottomStartConstraints INSTANCE = new BottomStartConstraints();

    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        // The double literal 10.5 is cast to float for Dimens.dp. Mask 4 keeps this margin and
        // defaults only the gone margin.
        HorizontalLinks.linkTo$default(constraintScope.getEnd(), constraintScope.getParent().getEnd(), Dimens.dp((float)10.5), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
