package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;

public final class ConstrainedLayoutBlock implements Function1 {

    public final ConstrainedLayoutReference startRef;
    public final ConstrainedLayoutReference endRef;

    public ConstrainedLayoutBlock(ConstrainedLayoutReference constraintRef, ConstrainedLayoutReference constraintRef2) {
        this.startRef = constraintRef;
        this.endRef = constraintRef2;
    }

    /**
     * Places the block between the two refs: its start follows startRef's end, its top lines up
     * with startRef's top, and its end meets endRef's start, all with zero margins; its width fills
     * the span between them.
     */
    public final void applyConstraints(ConstrainScope $this$constrainAs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null scope throws here before any link is made.
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        HorizontalLinks.linkTo$default($this$constrainAs.getStart(), this.startRef.getEnd(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default($this$constrainAs.getTop(), this.startRef.getTop(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default($this$constrainAs.getEnd(), this.endRef.getStart(), 0.0f, 0.0f, 6, null);
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyConstraints((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
