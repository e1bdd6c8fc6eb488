/*
 * Positions a child directly to the right of a badge reference and aligns its top and bottom with
 * the badge's, so both share one vertical center. BadgeCountContent remembers one instance per
 * badge reference and passes it to constrainAs for the count text.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class AnchoredTitleConstraints implements Function1 {
    public final ConstrainedLayoutReference $badgeRef;

    public AnchoredTitleConstraints(ConstrainedLayoutReference constraintRef) {
        this.$badgeRef = constraintRef;
    }

    /**
     * Uses absolute left and right rather than start and end, so the child stays right of the
     * badge in right-to-left layouts too. All three links use mask 6, meaning no margins.
     */
    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getAbsoluteLeft(), this.$badgeRef.getAbsoluteRight(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getTop(), this.$badgeRef.getTop(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getBottom(), this.$badgeRef.getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
