/*
 * Pins a child to the parent's top-left corner with no margins, using the absolute left edge so
 * the position does not flip in right-to-left layouts. BadgeCountContent uses the shared INSTANCE
 * for its badge image.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;

public final class CenterHorizontalConstraints implements Function1 {
    public static final CenterHorizontalConstraints INSTANCE = new CenterHorizontalConstraints();

    /**
     * Only left and top are linked, so right and bottom stay free and the child keeps its measured
     * size.
     */
    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getAbsoluteLeft(), constraintScope.getParent().getAbsoluteLeft(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
