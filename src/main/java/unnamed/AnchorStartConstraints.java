/*
 * Places one child of a constraint layout in the space after a sibling label, between the label's
 * end and the parent's end, and centers it vertically in the parent. The label reference is
 * captured once and read on every run of the block that constrainAs invokes through invoke.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class AnchorStartConstraints implements Function1 {
    public final ConstrainedLayoutReference $labelRef;

    public AnchorStartConstraints(ConstrainedLayoutReference constraintRef) {
        this.$labelRef = constraintRef;
    }

    /**
     * No width is set, so the child keeps its default size and sits between the two horizontal
     * anchors. Every link uses mask 6, so no margin is applied anywhere.
     */
    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getStart(), this.$labelRef.getEnd(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getEnd(), constraintScope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object object) {
        // Casts to ConstrainScope, applies the links and returns Unit.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
