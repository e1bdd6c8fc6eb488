/*
 * Places a child under a label reference, aligning its start with the label's start and its top
 * with the label's bottom, without margins. The reference is set once in the constructor. invoke
 * casts its argument to ConstrainScope and calls applyConstraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class StartToAnchorTopConstraints implements Function1 {
    public final ConstrainedLayoutReference $labelRef;

    public StartToAnchorTopConstraints(ConstrainedLayoutReference constraintRef) {
        this.$labelRef = constraintRef;
    }

    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Throws NullPointerException, naming the receiver, when the scope is null.
        Intrinsics.checkNotNullParameter(constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getStart(), this.$labelRef.getStart(), 0.0f, 0.0f, 6, null);
        // Only start and top are linked, so the child keeps its measured size below the label.
        HorizontalLinks.linkTo$default(constraintScope.getTop(), this.$labelRef.getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object object) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
