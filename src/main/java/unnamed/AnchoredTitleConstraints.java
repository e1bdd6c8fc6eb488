package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnchoredTitleConstraints implements Function1 {
    public final ConstraintRef $badgeRef;

    public AnchoredTitleConstraints(ConstraintRef constraintRef) {
        this.$badgeRef = constraintRef;
    }

    /**
     * Puts the element's absolute left against the badge's absolute right and matches its top and
     * bottom to the badge, so it is centred on the badge vertically.
     */
    public final void applyConstraints(ConstraintScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        // The absolute sides keep the text to the right of the badge in either layout direction.
        HorizontalLinks.linkTo$default(constraintScope.getAbsoluteLeft(), this.$badgeRef.getAbsoluteRight(), 0.0f, 0.0f, 6, null);
        VerticalLinks.linkTo$default(constraintScope.getTop(), this.$badgeRef.getTop(), 0.0f, 0.0f, 6, null);
        VerticalLinks.linkTo$default(constraintScope.getBottom(), this.$badgeRef.getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstraintScope)object);
        return Unit.INSTANCE;
    }
}
