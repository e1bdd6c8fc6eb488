/*
 * Supplies the constraints for recordItem's info column, which holds the name and expiry text. The
 * column starts 19 dp after the end of the reference given to the constructor and ends 23 dp
 * before the parent's end. Its top and bottom are both linked to the parent's, so it sits between
 * them.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionConstraintBlock implements Function1 {
    /**
     * The reference this block positions against. In recordItem this is the thumbnail's reference,
     * and the block is remembered per reference, so it is rebuilt when that reference changes.
     */
    public final ConstrainedLayoutReference $titleRef;

    public CaptionConstraintBlock(ConstrainedLayoutReference constrainedLayoutReference) {
        this.$titleRef = constrainedLayoutReference;
    }

    /**
     * The start and end links together span the column between the thumbnail and the parent's end,
     * minus the 19 and 23 dp margins. The zero-margin top and bottom links keep it between the
     * cell's top and bottom edges.
     */
    public final void captionConstraintBlock(ConstrainScope scope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ComposeJava.linkTo(scope.getStart(), this.$titleRef.getEnd(), Dimens.dp(19), 0.0F, 4, null);
        ComposeJava.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 0.0F, 6, null);
        ComposeJava.linkTo(scope.getEnd(), scope.getParent().getEnd(), Dimens.dp(23), 0.0F, 4, null);
    }

    /**
     * Casts and forwards, returning Unit as Function1 requires.
     */
    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        captionConstraintBlock((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
